package DraraRio;

import java.awt.Graphics;

/**
 * AVL tree that rebalances on insert and remove. Public counters tally the search steps, rotations
 * and link changes.
 */
public class AVLTree<K extends Comparable<K>,V>implements DictionaryADT<K,V>{

	 public static enum Orientation { 
	      LEFT, RIGHT
	   }
	 
	private AVLNode<K,V> root = null;
	private int nodeCount = 0;
	private TreePanel treePanel;
	private int levels = 0;
	
	/**
	 * The operations below increment these counters, so each one must be assigned a Counter before
	 * find, insert or remove runs.
	 */
	public Counter AVLInsertion;
	public Counter AVLDeletion;
	public Counter AVLLookup;
	public Counter AVLSingleRotation;
	public Counter AVLDoubleRotation;
	public Counter LinksChanged;

	public AVLTree(TreePanel p) {
		this();
		this.treePanel = p;
	}

	public AVLTree() {
		
	}
	
	// Reinitialize tree
			public void clear() 
			{ 
				root = null;
				nodeCount = 0;
			}

			// Return the record matching k, null if none.
			  public V find(K k) {
			    return findHelper(root, k);
			  }

			  // Return record matching k in subtree rooted at rt.
			  // Return null if no such record exists.
			  // k Key to find.
			  private V findHelper(AVLNode<K,V> node, K k) {
			    if (node == null) 
			      return null; // Empty tree
			    if (k.compareTo(node.key) < 0) {
			    	AVLLookup.increment();
			      return findHelper(node.left, k); // Check Left
			    }
			    else if (k.compareTo(node.key) > 0) {
			    	AVLLookup.increment();
			      return findHelper(node.right, k); // Check right
			    }
			    else   { AVLLookup.increment();
			      return node.value; // Found it
			    }
			  }

			  // Insert a record into the tree.
			  // k Key
			  // e Record to insert.
			  public void insert(K k, V e) {
			    root = insertHelper(root, k, e);
			  }

			  // Insert a record into the subtree rooted at rt.
			  // Return the subtree with the new record inserted.
			  // e Record to insert.
			  private AVLNode<K,V> insertHelper(AVLNode<K,V> node, K k, V it) {
			    if (node == null) {
			      LinksChanged.increment();
			      nodeCount++;
			        return new AVLNode<K,V>(k, it, null, null);
			      }
			    if (k.compareTo(node.key) < 0) {
			    	AVLInsertion.increment();
			      node.left = insertHelper(node.left, k, it);
			      // The height is refreshed before the balance factor below is read, because that
			      // factor depends on both children's cached heights.
			      node.updateHeight();
			    }
			    else {
			    	AVLInsertion.increment();
			      node.right = insertHelper(node.right, k, it);
			      node.updateHeight();
			    }
			    
			    // A factor outside -1..1 means this subtree is two levels lopsided after the
			    // insert.
			    int balanceFactor = node.getBalanceFactor();
			    
			    //left sided heavy
			    if(balanceFactor < -1)
			    { 
			    	// 1:
			    	//do double rotation (left child leans right)
			    	if(node.left != null && node.left.getBalanceFactor() > 0) {
			    		AVLDoubleRotation.increment();
			    		node = doubleRotation(node, Orientation.LEFT);
	            		node.updateHeight(); }
			            	
			            	
			    	
			    	// 2:
			    	//do right rotation with left child
			    	else  {
			    		AVLSingleRotation.increment();
			    		node = singleRotation(node, Orientation.RIGHT);
	            		node.updateHeight(); }
			
			    	this.levels--;
			    }
			    
			    //right sided heavy
			    if(balanceFactor > 1)
			    {  
			    	//3:
			    	//do double rotation (right child leans left)
			    	if( node.right != null && node.right.getBalanceFactor() < 0) {
			    		AVLDoubleRotation.increment();
			    		node = doubleRotation(node,Orientation.RIGHT);
	            	    node.updateHeight(); }
			            	
			            	
			    	
			    	// 4:
			    	//do left rotation with right child
			    	else {
			    		AVLSingleRotation.increment();
			    		node = singleRotation(node, Orientation.LEFT);
	            		node.updateHeight(); }
			
			    	this.levels--;
				    }
			    
			    // The node may be a new subtree root after a rotation, and the caller stores it in
			    // its own child link.
			    return node;
			  }

			// Remove a record from the tree.
			  // k Key value of record to remove.
			  // Return: The value at the new root, null if the tree is empty.
			  public V remove(K k) 
			  {
			    root = removeHelper(root, k); 
			    if (root != null) 
			    	return root.value;
			    else 
			    	return null; 
			  }

			  // Remove a record from subtree rt.
			  // Return new root of subtree, with record removed.
			  // k Key of record to remove.
			  
			  public AVLNode<K,V> removeHelper(AVLNode<K,V> node, K k) 
			  {
			    if (node == null) {
			      return null;
			    }
			    else if (k.compareTo(node.key) < 0) {
			    	AVLDeletion.increment();
			    	node.left = removeHelper(node.left, k);
			      node.updateHeight();
			    }
			    else if (k.compareTo(node.key) > 0) {
			    	AVLDeletion.increment();
			    	node.right = removeHelper(node.right, k);
			      node.updateHeight();
			    }
			    else  { // Found it
			    	AVLDeletion.increment();
			    	nodeCount--;
			      // A node with at most one child is replaced by that child, or by null.
			      if (node.left == null) {
			        node = node.right;
			      }
			      else if (node.right == null)  {
			        node = node.left;
			      }
			      else if(node.right != null && node.left != null) { // Two children
			    	  // With two children, the in-order successor's key and value are copied into
			    	  // this node and then the successor is unlinked. This node object stays in
			    	  // place.
			    	  AVLNode<K,V> tmp = getMin(node.right); // Get smallest in right
			        node.value = tmp.value;
			        node.key = tmp.key;
			        node.right = deleteMin(node.right);
			        node.updateHeight();
			      }
			    }
			    
			    // Removing a leaf leaves nothing here to rebalance.
			    if(node == null) return null;
			    
			    // The same four rebalancing cases as insert apply, but without the rotation
			    // counters.
			    int balanceFactor = node.getBalanceFactor();
			    
			    if(balanceFactor < -1)
			    { 
			    	// 1:
			    	//do double rotation (left child leans right)
			    	if(node.left != null && node.left.getBalanceFactor() > 0) node = doubleRotation(node, Orientation.LEFT);
			    	
			    	// 2:
			    	//do right rotation with left child
			    	else  node = singleRotation(node, Orientation.RIGHT);
			
			    	this.levels--;
			    }
			    
			    if(balanceFactor > 1)
			    {  
			    	//3:
			    	//do double rotation (right child leans left)
			    	if( node.right != null && node.right.getBalanceFactor() < 0) node = doubleRotation(node,Orientation.RIGHT);
			    	
			    	// 4:
			    	//do left rotation with right child
			    	else  node = singleRotation(node, Orientation.LEFT);
			
			    	this.levels--;
				    }
			     
			    return node;
			  }

			  
			  /**
			   * Returns the leftmost node of the subtree. The node must not be null.
			   */
			  private AVLNode<K,V> getMin(AVLNode<K,V> node) {
				  if (node.left == null)  
					  return node;
				  return getMin(node.left); 
			  }
			  
			  /**
			   * The leftmost node is replaced by its right child, and heights are refreshed on the
			   * way back up.
			   */
			  private AVLNode<K,V> deleteMin(AVLNode<K,V> node) {
				  if (node.left == null)  
					  return node.right;
				    node.left = deleteMin(node.left);
				    node.updateHeight();
				    return node;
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
			public void traversePostOrder(AVLNode<K, V> root) {

				if (root == null)
					return;

				// first recur on left subtree
				traversePostOrder(root.left);

				// then recur on right subtree
				traversePostOrder(root.right);

				// now deal with the node
				visit(root);
			}

			//visit the given node (print it)
			private void visit(AVLNode<K, V> node) {
				System.out.println("visiting node " + node.key);
			}
			
			 /**
			  * LEFT lifts the right child into r's place, and RIGHT lifts the left child. The
			  * lifted child's inner subtree moves across to r. r's height is updated first because
			  * newRoot's height depends on it. The child being lifted must not be null.
			  */
			 private AVLNode<K,V> singleRotation(AVLNode<K,V> r, Orientation o) 
			 {
				 AVLNode<K, V> newRoot;
				 
			    if(o.equals(Orientation.LEFT))
			    {
			        newRoot = r.right;
			        r.right = r.right.left ;
			       	LinksChanged.increment();
			        newRoot.left = r;
			        LinksChanged.increment();
			        r.updateHeight();
			        newRoot.updateHeight();
			    }
			    else
			    {
			        newRoot = r.left;
			        	r.left = r.left.right ;
			        	LinksChanged.increment();
			        newRoot.right = r;
			        LinksChanged.increment();
			        r.updateHeight();
			        newRoot.updateHeight();
			    }
			    
			    return newRoot;
			}

			/**
			 * The orientation names the heavy side. LEFT rotates the left child left and then r
			 * right, and RIGHT is the mirror image.
			 */
			private AVLNode<K,V> doubleRotation(AVLNode<K,V> r, Orientation o)
			{
			   if(o.equals(Orientation.LEFT))
			   {
			     r.left = singleRotation(r.left, Orientation.LEFT);
			     r = singleRotation(r, Orientation.RIGHT);
			   }
		       else
		       {
			     r.right = singleRotation(r.right, Orientation.RIGHT);
			     r = singleRotation(r, Orientation.LEFT);
		       }
			   
			   return r;
			}
			// Find the parent of a node, null if it is the root
			public AVLNode<K,V> getParent(AVLNode<K,V> node, AVLNode<K,V> root) 
			{
				if(node.key == root.key)
					return null;

				if(node.key.compareTo(root.key) <  0)
				{
					if(root.left.key == node.key){
						return root;
					}
					else
					{
						return getParent(node,root.left);	
					}
				}
				else{
					if(root.right.key == node.key){
						return root;
					}
					else
					{
						return getParent(node,root.right);	
					}
				}	
			}
			
			public void printTree() {
				  if(root != null)
					  traversePostOrder(root);
					}
			/**
			 * Adds the number of nodes on the path to AVLLookup only when the key is found. A miss
			 * adds nothing.
			 */
			public void search(K key) {
				// With a cap of Integer.MAX_VALUE, this per-search tally never saturates in
				// practice.
				Counter temp = new Counter("Temporary Counter", Integer.MAX_VALUE);

				if(root == null)
					return;

				else if(key.compareTo(root.key) == 0)
				{
					temp.increment();
					AVLLookup.setcount(AVLLookup.value() +temp.value());
					return;
				}

				else if(key.compareTo(root.key) < 0)
				{
					temp.increment();
					if(searchHelper(key, temp, root.left))
						AVLLookup.setcount(AVLLookup.value() +temp.value());
				}
				else{

					temp.increment();
					if(searchHelper(key, temp, root.right))
						AVLLookup.setcount(AVLLookup.value() +temp.value());
				}
			}


			/**
			 * Adds one tick per node visited and returns true when the key matches.
			 */
			public boolean searchHelper(K key, Counter temp, AVLNode<K,V> root){


				if(root == null)
					return false;

				else if(key.compareTo(root.key) < 0)
				{
					temp.increment();
					return searchHelper(key, temp, root.left);
				}
				else if(key.compareTo(root.key) > 0){

					temp.increment();
					return searchHelper(key, temp, root.right);
				}

				else
				{

					temp.increment();
					return true;
				}
			} 

			/**
			 * Counts levels from 1: a lone root gives 1, and a root with one child gives 2.
			 */
			public int getLevels(){
				
				int levelCount = 0;
				if (root == null) 
					return levelCount;
				
					levelCount++;

				
					return getLevelsHelper(levelCount, root);
				 
			}

			/**
			 * levelCount is this node's level. Children are visited with one more, so a null child
			 * of a non-leaf reports the level it would have had.
			 */
			public int getLevelsHelper(int levelCount,AVLNode<K,V> root){

				if (root == null || root.isLeaf()) {
					return levelCount;
				} else {
					levelCount++;
				
					return Math.max(
							getLevelsHelper(levelCount, root.left), 
							getLevelsHelper(levelCount, root.right));
				}
			}
		}
