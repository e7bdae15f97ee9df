package DraraRio;

import java.awt.Graphics;

/**
 * Unbalanced search tree with the same counters as the AVL tree. Its shape depends entirely on
 * insertion order.
 */
public class BST<Key extends Comparable<Key>, Elem> implements DictionaryADT<Key,Elem> {
	private BinNodeADT<Key,Elem> root = null;
	private int nodeCount = 0;
	
	/**
	 * The insertion and deletion counters exist from construction. BSTLookup and LinksChanged must
	 * be assigned before find or insert runs.
	 */
	public Counter BSTInsertion = new Counter("BST Insertion", Integer.MAX_VALUE);
	public Counter BSTDeletion = new Counter("BST Deletion", Integer.MAX_VALUE);
	public Counter BSTLookup;
	public Counter LinksChanged;
	private BinTreePanel treePanel;

	public BST(BinTreePanel p) {
		this();
		this.treePanel = p;
		
		// The panel constructor replaces these with fresh counters starting at zero.
		this.BSTInsertion = new Counter("BST Insertion", Integer.MAX_VALUE);
		this.BSTDeletion = new Counter("BST Deletion", Integer.MAX_VALUE);


	}

	public BST() {
		
	}
	
	// Reinitialize tree
			public void clear() 
			{ 
				root = null;
				nodeCount = 0;
			}

			// Return the record matching k, null if none.
			  public Elem find(Key k) {
			    return findHelper(root, k);
			  }

			  // Return record matching k in subtree rooted at rt.
			  // Return null if no such record exists.
			  // k Key to find.
			  private Elem findHelper(BinNodeADT<Key,Elem> node, Key k) {
			    if (node == null) 
			      return null; // Empty tree
			    if (k.compareTo(node.key()) < 0) {
			    	BSTLookup.increment();
			      return findHelper(node.left(), k); // Check Left
			    }
			    if (node.key().equals(k)) {
			    	BSTLookup.increment();
			      return node.val(); // Found it
			    }
			    else  {
			    	BSTLookup.increment();
			      return findHelper(node.right(), k); // Check right
			    }
			  }

			  // Insert a record into the tree.
			  // k Key
			  // e Record to insert.
			  public void insert(Key k, Elem e) {
			    root = insertHelper(root, k, e);
			  }

			  // Insert a record into the subtree rooted at rt.
			  // Return the subtree with the new record inserted.
			  // e Record to insert.
			  private BinNodeADT<Key,Elem> insertHelper(BinNodeADT<Key,Elem> node, Key k, Elem it) {
			    if (node == null) {
			    	LinksChanged.increment();
			    	nodeCount++;
			        return new BinNode<Key,Elem>(k, it, null, null);
			      }
			    if (k.compareTo(node.key()) < 0) {
			    	BSTInsertion.increment();
			      node.setLeft(insertHelper(node.left(), k, it));
			    }
			    else {
			    	BSTInsertion.increment();
			      node.setRight(insertHelper(node.right(), k, it));
			    }
			    return node;
			  }

			  /**
			   * Returns the value at the new root, not the removed one. Returns null once the tree
			   * is empty.
			   */
			  public Elem remove(Key k) 
			  {
			    root = removeHelper(root, k);
			    if (root != null) 
			    	return root.val(); 
			    else 
			    	return null; 
			  }

			  // Remove a record from subtree rt.
			  // Return new root of subtree, with record removed.
			  // k Key of record to remove.
			  public BinNodeADT<Key,Elem> removeHelper(BinNodeADT<Key,Elem> node, Key k) 
			  {
			    if (node == null) return null;
			    else if (k.compareTo(node.key()) < 0) {
			    	BSTDeletion.increment();
			      node.setLeft(removeHelper(node.left(), k));
			    }
			    else if (k.compareTo(node.key()) > 0) {
			    	BSTDeletion.increment();
			      node.setRight(removeHelper(node.right(), k));
			    }
			    else  { // Found it
			    	BSTDeletion.increment();
			    	nodeCount--;
			      if (node.left() == null) {
			        node = node.right();
			        
			      }
			      else if (node.right() == null)  {
			        node = node.left();
			      }
			      else { // Two children
			    	   
			    	   BinNodeADT<Key,Elem> tmp = getMin(node.right()); // Get smallest in right
			        node.setVal(tmp.val());
			        node.setKey(tmp.key());
			        node.setRight(deleteMin(node.right()));
			      }
			    }
			    
			    return node;
			  }

			  /**
			   * Each step down the left spine also counts as a deletion step.
			   */
			  private BinNodeADT<Key,Elem> getMin(BinNodeADT<Key,Elem> root) {
				  BSTDeletion.increment();
				  if (root.left() == null) 
					  return root;
				  return getMin(root.left());
			  }
			  
			  /**
			   * The leftmost node is replaced by its right child.
			   */
			  private BinNodeADT<Key,Elem> deleteMin(BinNodeADT<Key,Elem> node) {
				  if (node.left() == null)  
					  return node.right();
				    node.setLeft(deleteMin(node.left()));
				    return node;
			  }
			 
			  /**
			   * Removes the root's record and returns its value, or null when the tree is empty.
			   */
			  public Elem removeAny() {  
				  if (root == null)
					  return null;
				  Elem it = root.val();
				  root = removeHelper(root, root.key());
				  return it; 
			  }

			  // Return the number of records in the dictionary.
			  public int size()
			  {
			    return nodeCount; 
				  }

			// draws the post order traversal
			public void drawPostOrder(Graphics g, boolean recalc, boolean draw) {
				traversePostOrder(root);
			}	

			//traverse in postorder
			private void traversePostOrder(BinNodeADT<Key, Elem> node) {

				if (node == null)
					return;
				// first recur on left subtree
				traversePostOrder(node.left());

				// then recur on right subtree
				traversePostOrder(node.right());

				// now deal with the node
				visit(node);
			}

			//visit the given node
			private void visit(BinNodeADT<Key, Elem> node) {
			}
			
			// Find the parent of a node, null if it is the root
			public BinNodeADT<Key,Elem> getParent(BinNodeADT<Key,Elem> node, BinNodeADT<Key,Elem> root) 
			{
				if(node.key() == root.key())
					return null;

				if(node.key().compareTo(root.key()) <  0)
				{
					if(root.left().key() == node.key()){
						return root;
					}
					else
					{
						return getParent(node,root.left());	
					}
				}
				else{
					if(root.right().key() == node.key()){
						return root;
					}
					else
					{
						return getParent(node,root.right());	
					}
				}	

			}

			/**
			 * Adds the path length to BSTLookup only when the key is found. A match at the root
			 * adds 1.
			 */
			public void search(Key key) {
				Counter temp = new Counter("Temporary Counter", Integer.MAX_VALUE);
				
				if(root == null)
					return;
				
				else if(key.compareTo(root.key()) == 0)
				{
					temp.increment();
					BSTLookup.setcount(BSTLookup.value() +temp.value());
				}
				
				else if(key.compareTo(root.key()) < 0)
				{
					temp.increment();
					if(searchHelper(key, temp, root.left()))
					   BSTLookup.setcount(BSTLookup.value() +temp.value());
				}
				else{
					
					temp.increment();
				    if(searchHelper(key, temp, root.right()))
				    	BSTLookup.setcount(BSTLookup.value() +temp.value());
				}
			}

			public boolean searchHelper(Key key, Counter temp, BinNodeADT<Key,Elem> root){


				if(root == null)
					return false;

				else if(key.compareTo(root.key()) < 0)
				{
					temp.increment();
					return searchHelper(key, temp, root.left());
				}
				else if(key.compareTo(root.key()) > 0){

					temp.increment();
					return searchHelper(key, temp, root.right());
				}

				else
				{

					temp.increment();
					return true;
				}
			}

			public int getLevels(){
				
				int levelCount = 0;
				if (root == null) 
					return levelCount;
				
					levelCount++;

				
					return getLevelsHelper(levelCount, root);
				 
			}

			/**
			 * Levels are counted the same way as in the AVL tree, with the root at level 1.
			 */
			public int getLevelsHelper(int levelCount,BinNodeADT<Key,Elem> root){

				if (root == null || root.isLeaf()) {
					return levelCount;
				} else {
					levelCount++;	
					
					return Math.max(
							getLevelsHelper(levelCount, root.left()), 
							getLevelsHelper(levelCount, root.right()));
				}
			}

}
