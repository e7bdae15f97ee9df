/*
 * Lists the three dictionary operations: insert, remove and find.
 */
package DraraRio;

public enum Operation
{
   INSERT, REMOVE, FIND;
}
