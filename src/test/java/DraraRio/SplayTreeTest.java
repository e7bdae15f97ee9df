package DraraRio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class SplayTreeTest {

	/**
	 * A splay tree with its counters, as the Analyze handler sets them, holding each key with ten
	 * times its value.
	 */
	static SplayTree<Integer, Integer> tree(int... keys) {
		SplayTree<Integer, Integer> tree = new SplayTree<>();
		tree.SplayInsertion = new Counter("Splay Insertion", Integer.MAX_VALUE);
		tree.SplayDeletion = new Counter("Splay Deletion", Integer.MAX_VALUE);
		tree.SplayLookup = new Counter("Splay Lookup", Integer.MAX_VALUE);
		tree.SingleRotation = new Counter("Single Rotation", Integer.MAX_VALUE);
		tree.ZigZigRotation = new Counter("ZigZig Rotation", Integer.MAX_VALUE);
		tree.ZigZagRotation = new Counter("ZigZag Rotation", Integer.MAX_VALUE);
		tree.LinksChanged = new Counter("Links Changed", Integer.MAX_VALUE);
		for (int key : keys)
			tree.insert(key, key * 10);
		return tree;
	}

	/**
	 * The subtree written as key(left,right), a leaf as its key alone.
	 */
	static String shape(AVLNode<Integer, Integer> node) {
		if (node == null)
			return "";
		if (node.isLeaf())
			return "" + node.key;
		return node.key + "(" + shape(node.left) + "," + shape(node.right) + ")";
	}

	@Test
	void insertLiftsTheNewKeyToTheRoot() {
		// Ascending keys each take a single rotation and leave a left chain. 15 then lands right of
		// 10: a zig-zag hangs it under 30, and a zig-zig lifts it to the root.
		SplayTree<Integer, Integer> tree = tree(10, 20, 30, 40, 15);
		assertEquals("15(10,30(20,40))", shape(tree.root));
		assertEquals(3, tree.SingleRotation.value());
		assertEquals(1, tree.ZigZagRotation.value());
		assertEquals(1, tree.ZigZigRotation.value());
		// Five new links, two per single rotation, four per double and one to hang it under 30.
		assertEquals(5 + 3 * 2 + 4 + 1 + 4, tree.LinksChanged.value());
		// 0 + 1 + 1 + 1 on the way down, then 4 for 15 and 3 to find it again under 30.
		assertEquals(3 + 4 + 3, tree.SplayInsertion.value());
	}

	@Test
	void findLiftsTheKeyOrTheLastNodeVisited() {
		SplayTree<Integer, Integer> tree = tree(1, 2, 3, 4);
		assertEquals("4(3(2(1,),),)", shape(tree.root));
		// A zig-zig under the root, then a single rotation.
		tree.find(1);
		assertEquals("1(,4(2(,3),))", shape(tree.root));
		assertEquals(1, tree.ZigZigRotation.value());
		assertEquals(3 + 1, tree.SingleRotation.value());
		assertEquals(4 + 2, tree.SplayLookup.value());
		// A missing key lifts the last node on its path.
		tree.find(5);
		assertEquals("4(1(,2(,3)),)", shape(tree.root));
	}

	@Test
	void removeTakesTheKeyOutAndLiftsWhatWasAboveIt() {
		SplayTree<Integer, Integer> tree = tree(10, 20, 30, 40, 15);
		// Two children below the root: the successor 40 takes 30's place; the parent is the root.
		assertEquals(150, tree.remove(30));
		assertEquals("15(10,40(20,))", shape(tree.root));
		// A leaf: its parent 40 is lifted by a single rotation.
		assertEquals(400, tree.remove(20));
		assertEquals("40(15(10,),)", shape(tree.root));
		assertEquals(3 + 1, tree.SingleRotation.value());
		// A missing key: the last node on its path is lifted by a zig-zig.
		assertEquals(100, tree.remove(5));
		assertEquals("10(,15(,40))", shape(tree.root));
		assertEquals(1 + 1, tree.ZigZigRotation.value());
		// At the root with one child, the child takes its place.
		assertEquals(150, tree.remove(10));
		assertEquals("15(,40)", shape(tree.root));
		// At the root with two children, the successor takes its place.
		tree = tree(1, 3, 2);
		assertEquals(30, tree.remove(2));
		assertEquals("3(1,)", shape(tree.root));
		assertEquals(1 + 1, tree.SplayDeletion.value());
		// A lone root leaves the tree empty.
		tree = tree(7);
		assertNull(tree.remove(7));
		assertNull(tree.root);
	}

	@Test
	void dictionaryCountsFindsAndClears() {
		SplayTree<Integer, Integer> tree = tree(5, 3, 8);
		AVLTreeTest.countsFindsAndClears(tree);
		// The cleared tree finds and removes nothing.
		assertNull(tree.remove(8));
	}
}
