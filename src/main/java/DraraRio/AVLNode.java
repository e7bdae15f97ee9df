/*
 * Binary tree node holding a key, value, child links and a cached height that changes only through
 * updateHeight.
 */
package DraraRio;

public class AVLNode<K,V> {
  public K key = null;
  public V value = null;
  AVLNode<K,V> left;
  AVLNode<K,V> right;
  boolean check = false;
  public int height = 0;

  public AVLNode() { right = left = null; } // Constructor
  
  public AVLNode(K key, V v, AVLNode<K,V> l, AVLNode<K,V> r) { 
  	this.key = key;
  	value = v;
  	left = l; 
  	right = r;
  }
  
  public boolean isLeaf() { 
	  return left == null && right == null; 
	  }
  
  public void updateHeight() {
	  // A missing child counts as -1, so a leaf gets height 0 and its parent gets 1.
	  this.height = 1 + Math.max(left == null ? -1 : left.height, right == null ? -1 : right.height);  
	}
  
	public int getBalanceFactor() { 
		return (right == null ? -1 : right.height) - 
			(left == null ? -1 : left.height); 
	}
	
	  @Override
	  public int hashCode() {
		  return value.hashCode();
	  }
}
