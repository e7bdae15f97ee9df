/*
 * Keeps a binary search tree that is self-adjusting: each find, insert and remove moves a node to
 * the root by repeated rotations, and Counter fields record comparisons, rotations and link writes
 * along the way. Each operation first walks the tree recursively. While the recursion unwinds, it
 * records the bottom few nodes of the path in the shared fields son, parent, grandParent and
 * supergrandParent, using init as a step counter. splay then does one single, zig-zig or zig-zag
 * step from those fields. Each of find, insert and remove then calls one of initNodesI, initNodesF
 * or initNodesD to record the path again from the new root, and calls splay again, until the
 * target is the root.
 */
package DraraRio;

import java.util.Timer;

/*
 * Splay tree that counts lookups, deletions, insertions, rotations and changed links
 */
public class SplayTree<K extends Comparable<K>, V> implements DictionaryADT<K, V> {

    public static enum Orientation {
        LEFT, RIGHT
    };

    /**
     * Static and only ever incremented, so traversePreOrder's cap of 100 visits is shared by all
     * trees and all calls.
     */
    private static int count=0;
    public AVLNode<K,V> root;
    /**
     * The node that find or remove will splay: the matched node, the last node on a failed search
     * path, or the parent of a removed node.
     */
    private AVLNode<K, V> lastNode;
    //counts
    public Counter SplayInsertion;
    /**
     * The constructors create none of the counters, so every Counter field must be assigned before
     * find, insert or remove runs, or the first increment throws.
     */
    public Counter SplayDeletion;
    public Counter SplayLookup;
    /**
     * Incremented once for each new node attached and once for each child pointer written during
     * splay.
     */
    public Counter LinksChanged;
    /**
     * Each splay step increments exactly one of these three counters, according to its case.
     */
    public Counter SingleRotation;
    public Counter ZigZagRotation;
    public Counter ZigZigRotation;
    /**
     * Goes up for each inserted node and down for each node actually unlinked; a failed remove
     * leaves it unchanged.
     */
    private int nodeCount;
    Timer timer=new Timer(true);
    private TreePanel treePanel;
    private int levels;
    private boolean found = false;
    /**
     * Step counter for recording the path bottom-up. 1 means the next node passed on the way up
     * fills the lowest free slot, and 0 means recording is over. It is static, so all instances
     * share it.
     */
    private static int init;
    /**
     * Filled by the helpers and read by splay, so they must be reset and refilled before every
     * splay call.
     */
    AVLNode<K, V> parent=null;
    AVLNode<K, V> grandParent=null;
    AVLNode<K, V> supergrandParent=null;
    AVLNode<K, V> son=null;

    /**
     * Chains to the no-argument constructor first, so that the empty-tree state is set before the
     * panel is stored.
     */
    public SplayTree(TreePanel panel) {
        this();
        this.treePanel = panel;
    }
    
    public SplayTree() {
        this.root = null;
        this.nodeCount = 0;
        this.levels = 0;
        lastNode = null;
    }

    /**
     * Drops all nodes but leaves the counters and lastNode as they were.
     */
    public void clear() {
        root = null;
        nodeCount = 0;
    }

    /**
     * Searches for k, splays the found node (or the last node reached) to the root, and returns
     * its value, or null when k is absent.
     */
    @Override
    public V find(K k) {
        // Clears the state left by the previous operation, since the helpers only fill slots and
        // never clear them.
        found = false;
        lastNode = null;
        init = 0;
        parent=null;
        grandParent=null;
        supergrandParent=null;
        son=null;
        // The child links written back by findHelper are the same as before, so the tree shape
        // does not change here.
        findHelper(root, k);
        // lastNode can be non-null only when root is non-null, so root.key cannot be reached on an
        // empty tree.
        if (lastNode!=null && root.key.compareTo(lastNode.key)!=0) {
            splay(lastNode.key);
        }
        // Each splay lifts lastNode by one or two levels. The path above it is recomputed from the
        // new root each time, because the old ancestor fields are stale after a rotation.
        while (root!=null && lastNode!=null && (lastNode.key.compareTo(root.key)!=0)) {
            //Reset values
            init = 0;
            parent=null;
            grandParent=null;
            supergrandParent=null;
            son=null;
            son=initNodesF(lastNode.key, root);
            splay(lastNode.key);
        }
        // A failed search still splays the last node it reached, but it returns null.
        if (found){
            return lastNode.value;
        } else {
            return null;
        }
    }

    /**
     * Returns node unchanged, so every node.left or node.right assignment on the way up writes
     * back the same link. While unwinding, it records the lowest four nodes of the path in son,
     * parent, grandParent and supergrandParent.
     */
    private AVLNode<K, V> findHelper(AVLNode<K, V> node, K k) {
        // Falling off the tree sets init to 1, so the last real node becomes son as the call
        // returns.
        if (node == null) {
            init = 1;
            return null;
        }
        if (k.compareTo(node.key) < 0) {
            SplayLookup.increment();
            lastNode = node;
            // After four records init becomes 0, and nodes higher up are not recorded.
            node.left = findHelper(node.left, k);
            //Record the son, parent and grandparents while returning up the path
            switch (init) {
                case 1: son=node;
                        init=2;
                        break;
                case 2: parent = node;
                        init = 3;
                        break;
                case 3: grandParent=node;
                        init=4;
                        break;
                case 4: supergrandParent=node;
                        init=0;
                        break;
            }
            return node;
        } else if (node.key.equals(k)) {
            // A match makes this node son directly. init moves to 2, so its caller is recorded as
            // parent.
            SplayLookup.increment();
            lastNode = node;
            found = true; 
            son=node;
            init=2;
            return node;
        } else {
            SplayLookup.increment();
            lastNode = node;
            node.right = findHelper(node.right, k);
            //Record the son, parent and grandparents while returning up the path
            switch (init) {
                case 1: son=node;
                        init=2;
                        break;
                case 2: parent = node;
                        init = 3;
                        break;
                case 3: grandParent=node;
                        init=4;
                        break;
                case 4: supergrandParent=node;
                        init=0;
                        break;
            }
            return node;
        }
    }
    
    /**
     * Inserts k with value at a leaf, then splays the new node to the root. On an empty tree the
     * new node becomes the root, and no splay runs.
     */
    @Override
    public void insert(K k, V value) {
        init=0;
        parent=null;
        grandParent=null;
        supergrandParent=null;
        son=null;
        // insertHelper leaves son null. splay finds the new node by comparing the children of
        // parent with k.
        root = insertHelper(root, k, value);
        // If the new node is a child of the root, grandParent stays null and splay does a single
        // rotation.
        if(root.key.compareTo(k)!=0){
            splay(k);
        }
        // root is never null here, because insertHelper has just added a node.
        while (root.key.compareTo(k)!=0){
            //Reset values
            init=0;
            parent=null;
            grandParent=null;
            supergrandParent=null;
            son=null;
            son=initNodesI(k,root);
            splay(k);
        }
    }
    
    /**
     * Descends to a null link and attaches a new node there. It records the three nodes above the
     * new node: the parent, grandparent and great-grandparent.
     */
    private AVLNode<K, V> insertHelper(AVLNode<K, V> node, K k, V value) {
        if (node == null) {
            LinksChanged.increment();
            nodeCount++;
            AVLNode<K, V> temp = new AVLNode<>(k, value, null, null);
            init=1;
            return temp;
        } else if (k.compareTo(node.key) < 0) {
            SplayInsertion.increment();
            node.left = insertHelper(node.left, k, value);
            //Record the parent and grandparents while returning up the path
            switch (init) {
                case 1: parent = node;
                        init = 2;
                        break;
                case 2: grandParent=node;
                        init=3;
                        break;
                case 3: supergrandParent=node;
                        init=0;
                        break;
            }
            return node;
        } else {
            // Equal keys go right, so inserting a repeated key adds another node instead of
            // replacing the stored value.
            SplayInsertion.increment();
            node.right = insertHelper(node.right, k, value);
            //Record the parent and grandparents while returning up the path
            switch (init) {
                case 1: parent = node;
                        init = 2;
                        break;
                case 2: grandParent=node;
                        init=3;
                        break;
                case 3: supergrandParent=node;
                        init=0;
                        break;
            }
            return node;
        }
    }    

    /**
     * Removes the node with key k, splays the parent of the removed node (or the last node on a
     * failed path) to the root, and returns the value then held at the root, or null when the tree
     * ends up empty.
     */
    @Override
    public V remove(K k) {
        lastNode=null;
        init = 0;
        parent=null;
        grandParent=null;
        supergrandParent=null;
        son=null;
        // A key at the root is removed with no splaying, and the node left at the root is whatever
        // took its place.
        if(root!=null && root.key.compareTo(k)==0){
            SplayDeletion.increment();
            nodeCount--;
            // Removing the only node empties the tree, so the method returns null.
            if (root.left == null && root.right == null) {//leaf node
                root=null;
                return null;
            } else if (root.left == null) {//has only right child
                root = root.right;
            } else if (root.right == null) {//has only left child
                root = root.left;
            } else {
                // With two children, the root takes the key and value of the smallest node in its
                // right subtree, and that node is unlinked. For example, root 50 with right
                // subtree {60, 55} becomes 55.
                AVLNode<K,V> tmp=getMin(root.right);
                root.value= tmp.value;
                root.key= tmp.key;
                root.right= deleteMin(root.right);
            }
            if (root!=null){
                return root.value;
            } else {
                return null;
            }
        }
        // If k is absent, removeHelper only rewrites links with their existing values, and
        // lastNode becomes the last node it compared.
        root=removeHelper(root, k);
        // lastNode != null means at least one node remained on the path, so root is not null.
        if (lastNode!=null && (root.key.compareTo(lastNode.key)!=0)) {
            splay(lastNode.key);
        }
        while (root!=null && lastNode!=null && (root.key.compareTo(lastNode.key)!=0)){
            //Reset values
            init = 0;
            parent=null;
            grandParent=null;
            supergrandParent=null;
            son=null;
            son=initNodesD(lastNode.key, root);
            splay(lastNode.key);
        }
        // Returns the value of the node now at the root.
        if (root!=null){
            return root.value;
        }else{
            return null;
        }
    }
    
    /**
     * Recursive removal. lastNode stops at the parent of the matched node, because the match
     * branch does not update it.
     */
    public AVLNode<K, V> removeHelper(AVLNode<K, V> node, K k) {
        if (node == null) {
            init = 1;
            return null;
        }else if (k.compareTo(node.key) < 0) {
            SplayDeletion.increment();
            // Records the deepest node passed through before a match, so that it can be splayed
            // after the removal.
            lastNode=node;
            node.left = removeHelper(node.left, k);
            //Record the son, parent and grandparents while returning up the path
            switch (init) {
                case 1: son=node;
                        init=2;
                        break;
                case 2: parent = node;
                        init = 3;
                        break;
                case 3: grandParent=node;
                        init=4;
                        break;
                case 4: supergrandParent=node;
                        init=0;
                        break;
            }
        } else if (k.compareTo(node.key) > 0) {
            SplayDeletion.increment();
            lastNode=node;
            node.right = removeHelper(node.right, k);
            //Record the son, parent and grandparents while returning up the path
            switch (init) {
                case 1: son=node;
                        init=2;
                        break;
                case 2: parent = node;
                        init = 3;
                        break;
                case 3: grandParent=node;
                        init=4;
                        break;
                case 4: supergrandParent=node;
                        init=0;
                        break;
            }
        } else {
            // init is 1 here, so the parent of the removed node becomes son as the recursion
            // unwinds.
            init=1;
            SplayDeletion.increment();
            nodeCount--;
            // Covers both the case of no children and the case of only a right child: node.right
            // is returned either way.
            if (node.left == null) {//has only right child or none
                node = node.right;
            } else if (node.right == null) {//has only left child
                node = node.left;
            } else if (node.right != null && node.left !=null){
                // getMin must run before deleteMin, because deleteMin unlinks the node whose key
                // and value are copied here.
                AVLNode<K,V> tmp=getMin(node.right);
                node.value= tmp.value;
                node.key = tmp.key;
                node.right= deleteMin(node.right);
            }
        }
    return node;    
    }

    /**
     * Follows left links to the smallest key. It increments SplayDeletion once for each node
     * visited, the last node included, and it must not be called with null.
     */
    private AVLNode<K, V> getMin(AVLNode<K, V> root) {
        SplayDeletion.increment();
        if(root.left==null){
            return root;
        }
        else{
            return getMin(root.left);
        }
    }
    
    /**
     * Replaces the leftmost node with its right subtree and returns the subtree root, which
     * changes only when the subtree root is itself the minimum.
     */
    private AVLNode<K, V> deleteMin(AVLNode<K, V> node) {
        if (node.left==null){
            return node.right;
        }
        node.left=deleteMin(node.left);
        return node;
    }

    @Override
    public int size() {
        return nodeCount;
    }

    public void traversePostOrder(AVLNode<K, V> node) {
        if (node == null) {
            return;
        }
        traversePostOrder(node.left);
        traversePostOrder(node.right);
        visit(node);
    }

    private void visit(AVLNode<K, V> node) {

    }
    
    /**
     * Lifts the node with this key by one rotation step using the recorded parent, grandParent and
     * supergrandParent. The caller must have refreshed those fields for the current shape.
     */
    public void splay(K key){
        // A null grandParent means that parent is the root, so a single rotation makes the child
        // the new root.
        if (grandParent==null){
            // Right rotation. With parent 20 and left child 10, 10 becomes the root, 20 becomes
            // its right child, and 10's old right subtree becomes 20's left subtree.
            if(parent.left!=null && parent.left.key.compareTo(key)==0){
                SingleRotation.increment();
                son=parent.left;
                parent.left=son.right;
                LinksChanged.increment();
                son.right=parent;
                LinksChanged.increment();
                root=son;                
            } else if (parent.right!=null && parent.right.key.compareTo(key)==0){
                SingleRotation.increment();
                son=parent.right;
                parent.right=son.left;
                LinksChanged.increment();
                son.left=parent;
                LinksChanged.increment();
                root=son;
            }
        }else{
            
            //Parent is the left child of the grandparent
            if (grandParent.left!=null && grandParent.left.key==parent.key){
                // Zig-zig, both links to the left. With grandparent 30, parent 20 and son 10, the
                // result is 10 at the top, then 20, then 30 down the right. 20's old right subtree
                // moves to 30's left, and 10's old right subtree moves to 20's left.
                if(parent.left!=null && parent.left.key.compareTo(key)==0){
                    ZigZigRotation.increment();
                    son=parent.left;
                    grandParent.left=parent.right;
                    LinksChanged.increment();
                    parent.left=son.right;
                    LinksChanged.increment();
                    son.right=parent;
                    LinksChanged.increment();
                    parent.right=grandParent;
                    LinksChanged.increment();
                    // If grandParent was not the root, son takes its place under supergrandParent,
                    // which counts as one more changed link.
                    if (root.key.compareTo(grandParent.key)==0){
                        root=son;
                    }else{
                        LinksChanged.increment();
                        if (supergrandParent.right!=null && supergrandParent.right.key.compareTo(grandParent.key)==0){
                            supergrandParent.right=son;
                        }else{
                            supergrandParent.left=son;
                        }
                    }
                } else if (parent.right!=null && parent.right.key.compareTo(key)==0){
                    // Zig-zag. With grandparent 30, parent 10 and son 20, the result is 20 with 10
                    // on its left and 30 on its right. 20's old left subtree goes to 10's right,
                    // and its old right subtree goes to 30's left.
                    ZigZagRotation.increment();
                    son=parent.right;
                    parent.right=son.left;
                    LinksChanged.increment();
                    grandParent.left=son.right;
                    LinksChanged.increment();                    
                    son.left=parent;
                    LinksChanged.increment();
                    son.right=grandParent;
                    LinksChanged.increment();
                    if (root.key.compareTo(grandParent.key)==0){
                        root=son;
                    }else{
                        LinksChanged.increment();
                        if (supergrandParent.right!=null && supergrandParent.right.key.compareTo(grandParent.key)==0){
                            supergrandParent.right=son;
                        }else{
                            supergrandParent.left=son;
                        }
                    }
                }
            }
            //Parent is the right child of the grandparent
            else if(grandParent.right!=null && grandParent.right.key==parent.key){
                // Mirror of the zig-zag: son takes grandParent on its left and parent on its
                // right, and son's old subtrees go to their inner sides.
                if(parent.left!=null && parent.left.key.compareTo(key)==0){
                    ZigZagRotation.increment();
                    son=parent.left;
                    grandParent.right=son.left;
                    LinksChanged.increment();
                    parent.left=son.right;
                    LinksChanged.increment();
                    son.left=grandParent;
                    LinksChanged.increment();
                    son.right=parent;
                    LinksChanged.increment();
                    if (root.key==grandParent.key){
                        root=son;
                    }else{
                        LinksChanged.increment();
                        if (supergrandParent.right!=null && supergrandParent.right.key.compareTo(grandParent.key)==0){
                            supergrandParent.right=son;
                        }else{
                            supergrandParent.left=son;
                        }
                    }
                } else if (parent.right!=null && parent.right.key.compareTo(key)==0){
                    // Mirror of the zig-zig: son rises above parent, which rises above
                    // grandParent, all along left links.
                    ZigZigRotation.increment();
                    son=parent.right;
                    grandParent.right=parent.left;
                    LinksChanged.increment();
                    parent.right=son.left;
                    LinksChanged.increment();
                    son.left=parent;
                    LinksChanged.increment();
                    parent.left=grandParent;
                    LinksChanged.increment();
                    if (root.key.compareTo(grandParent.key)==0){
                        root=son;
                    }else{
                        LinksChanged.increment();
                        if (supergrandParent.right!=null && supergrandParent.right.key.compareTo(grandParent.key)==0){
                            supergrandParent.right=son;
                        }else{
                            supergrandParent.left=son;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Descends from node to the key and records the parent, grandparent and great-grandparent of
     * the match while unwinding. It returns the matched node, or null when the key is absent.
     * Comparisons count toward SplayInsertion.
     */
    public AVLNode<K,V> initNodesI (K key, AVLNode<K, V> node){
        if (node==null){//end node
            return null;
        }else if (node.key.compareTo(key)==0){
            SplayInsertion.increment();
            init=1;
            return node; 
        } else if (node.key.compareTo(key)>0){
            SplayInsertion.increment();
            AVLNode<K,V> temp = initNodesI(key, node.left);
            switch (init) {
                case 1: parent = node;
                        init = 2;
                        break;
                case 2: grandParent=node;
                        init=3;
                        break;
                case 3: supergrandParent=node;
                        init=0;
                        break;
            }
            return temp;
        } else {
            SplayInsertion.increment();
            AVLNode<K,V> temp = initNodesI(key, node.right);
            switch (init) {
                case 1: parent = node;
                        init = 2;
                        break;
                case 2: grandParent=node;
                        init=3;
                        break;
                case 3: supergrandParent=node;
                        init=0;
                        break;
            }
            return temp;
        }
    }
    /**
     * Same walk as initNodesI, but comparisons count toward SplayLookup.
     */
    public AVLNode<K,V> initNodesF (K key, AVLNode<K, V> node){
        if (node==null){//end node
            return null;
        }else if (node.key.compareTo(key)==0){
            SplayLookup.increment();
            init=1;
            return node; 
        } else if (node.key.compareTo(key)>0){
            SplayLookup.increment();
            AVLNode<K,V> temp = initNodesF(key, node.left);
            switch (init) {
                case 1: parent = node;
                        init = 2;
                        break;
                case 2: grandParent=node;
                        init=3;
                        break;
                case 3: supergrandParent=node;
                        init=0;
                        break;
            }
            return temp;
        } else {
            SplayLookup.increment();
            AVLNode<K,V> temp = initNodesF(key, node.right);
            switch (init) {
                case 1: parent = node;
                        init = 2;
                        break;
                case 2: grandParent=node;
                        init=3;
                        break;
                case 3: supergrandParent=node;
                        init=0;
                        break;
            }
            return temp;
        }
    }
    /**
     * Same walk as initNodesI, but comparisons count toward SplayDeletion.
     */
    public AVLNode<K,V> initNodesD (K key, AVLNode<K, V> node){
        if (node==null){//end node
            return null;
        }else if (node.key.compareTo(key)==0){
            SplayDeletion.increment();
            init=1;
            return node; 
        } else if (node.key.compareTo(key)>0){
            SplayDeletion.increment();
            AVLNode<K,V> temp = initNodesD(key, node.left);
            switch (init) {
                case 1: parent = node;
                        init = 2;
                        break;
                case 2: grandParent=node;
                        init=3;
                        break;
                case 3: supergrandParent=node;
                        init=0;
                        break;
            }
            return temp;
        } else {
            SplayDeletion.increment();
            AVLNode<K,V> temp = initNodesD(key, node.right);
            switch (init) {
                case 1: parent = node;
                        init = 2;
                        break;
                case 2: grandParent=node;
                        init=3;
                        break;
                case 3: supergrandParent=node;
                        init=0;
                        break;
            }
            return temp;
        }
    }
    /**
     * Returns the node whose child holds key. It returns null when key is at the root, when key is
     * not found, or when the tree is empty.
     */
    public AVLNode<K, V> getParent(K key, AVLNode<K, V> node) {
        if (root!=null && key.compareTo(root.key) == 0) {
            return null;
        } else if (node == null) {
            return null;
        } else if (key.compareTo(node.key) < 0) {
            if (node.left!=null && node.left.key.compareTo(key) == 0) {
                return node;
            } else {
                return getParent(key, node.left);
            }
        } else {
            if (node.right!=null && node.right.key.compareTo(key) == 0) {
                return node;
            } else {
                return getParent(key, node.right);
            }
        }
    }
   
    /**
     * Visits nodes in preorder through visitPreOrder until the shared count passes 100. After
     * that, every later call on any tree returns at once.
     */
    public void traversePreOrder(AVLNode<K, V> node) {
        if (node == null) {
            return;
        }else if(count>100) {
            return;
        }
        visitPreOrder(node);
        traversePreOrder(node.left);
        traversePreOrder(node.right);
    }

    public void visitPreOrder(AVLNode<K, V> node) {
        count++;
    }
    
     /**
      * Returns the height measured in nodes: 0 for an empty tree and 1 for a lone root.
      */
     public int getLevels(){
       int levelCount=0;
       if (root==null) return levelCount;
       levelCount++;
       return (getLevelsHelper(levelCount, root));
   }
    
   /**
    * Adds one level for each node that is not a leaf and takes the larger branch. For example, a
    * root with a single left leaf gives max(2, 2) = 2, because the null right branch also returns
    * the count passed to it.
    */
   public int getLevelsHelper(int levelCount, AVLNode<K,V>temp){
        
        if (temp==null || temp.isLeaf()) return levelCount;
        else{
            
        levelCount++;
        return Math.max(getLevelsHelper(levelCount, temp.left), getLevelsHelper(levelCount, temp.right));
        }
    }
}
