package DraraRio;

/**
 * Key-to-record map contract that both BST and AVLTree implement.
 */
public interface DictionaryADT<Key,Elem> {

	// Reinitialize dictionary
	public void clear();
	// Insert a record: k key for record, e record to insert.
	public void insert (Key k, Elem e);
	// Remove a record: k key of record to remove.
	public Elem remove (Key k);
	// Return a record corresponding to k (null if none)
	public Elem find (Key k);

	// Return number of records in the tree
	public int size();

}
