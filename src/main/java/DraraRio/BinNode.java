/*
 * Binary tree node storing a key and an element with left and right links. The links are typed as
 * BinNodeADT, so setLeft and setRight accept any implementation, while the constructor takes only
 * BinNode children.
 */
package DraraRio;

public class BinNode<Key,Elem> implements BinNodeADT<Key,Elem> {
      private Key k;
      private Elem it;
      BinNodeADT<Key,Elem> leftChild, rightChild;

      /**
       * The key and element stay null with this constructor.
       */
      public BinNode() { rightChild = leftChild = null; } // Constructor
      
      public BinNode(Key key, Elem e, BinNode<Key,Elem> l, BinNode<Key,Elem> r) { 
      	k = key;
      	it = e;
    	  leftChild = l; 
      	rightChild = r;
      }
      
      public boolean isLeaf() { return (leftChild == null) && (rightChild == null); }
      
      public BinNodeADT<Key,Elem> left() { return leftChild; }
      
      public BinNodeADT<Key,Elem> right() { return rightChild; }
      
      public void setLeft(BinNodeADT<Key,Elem> l) { leftChild = l; }
      
      public void setRight(BinNodeADT<Key,Elem> r) { rightChild = r; }
      
      public void setVal(Elem val) { it = val; }
      
      public Elem val() { return it; }
      
      public Key key() { return k; }

	public void setKey(Key key) {
			k = key;
		}
   }
