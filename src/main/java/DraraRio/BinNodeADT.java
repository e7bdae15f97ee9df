package DraraRio;

/**
 * Node contract used by BST. setKey lets removal copy a successor's key into a node in place.
 */
public interface BinNodeADT<T,E> {

	public T key();

	public E val();	// Return this node's element value
	public void setVal(E val);
	
	public BinNodeADT<T,E> left(); // Return left child
	
	public BinNodeADT<T,E> right(); // Return right child
	
	public void setLeft(BinNodeADT<T,E> l);
	
	public void setRight(BinNodeADT<T,E> r);
	
	public boolean isLeaf(); // Returns true when a leaf node
	
	public void setKey(T key);

}
