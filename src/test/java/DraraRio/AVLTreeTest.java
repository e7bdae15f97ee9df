package DraraRio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class AVLTreeTest {

	/**
	 * An AVL tree with its counters, as the Analyze handler sets them, holding each key with ten
	 * times its value.
	 */
	static AVLTree<Integer, Integer> tree(int... keys) {
		AVLTree<Integer, Integer> tree = new AVLTree<>();
		tree.AVLInsertion = new Counter("AVL Insertion", Integer.MAX_VALUE);
		tree.AVLDeletion = new Counter("AVL Deletion", Integer.MAX_VALUE);
		tree.AVLLookup = new Counter("AVL Lookup", Integer.MAX_VALUE);
		tree.AVLSingleRotation = new Counter("Single Rotations", Integer.MAX_VALUE);
		tree.AVLDoubleRotation = new Counter("Double Rotations", Integer.MAX_VALUE);
		tree.LinksChanged = new Counter("Links Changed", Integer.MAX_VALUE);
		for (int key : keys)
			tree.insert(key, key * 10);
		return tree;
	}

	/**
	 * The key's level, the root being 1, as search adds it to AVLLookup.
	 */
	static int level(AVLTree<Integer, Integer> tree, int key) {
		int before = tree.AVLLookup.value();
		tree.search(key);
		return tree.AVLLookup.value() - before;
	}

	@Test
	void insertRebalancesEachOfTheFourCases() {
		// Left-left and right-right take a single rotation, left-right and right-left a double.
		int[][] cases = { { 3, 2, 1 }, { 1, 2, 3 }, { 3, 1, 2 }, { 1, 3, 2 } };
		for (int c = 0; c < cases.length; c++) {
			AVLTree<Integer, Integer> tree = tree(cases[c]);
			boolean single = c < 2;
			assertEquals(single ? 1 : 0, tree.AVLSingleRotation.value());
			assertEquals(single ? 0 : 1, tree.AVLDoubleRotation.value());
			// Three new links, then two for each single rotation.
			assertEquals(single ? 5 : 7, tree.LinksChanged.value());
			assertEquals(0 + 1 + 2, tree.AVLInsertion.value());
			assertEquals(1, level(tree, 2));
			assertEquals(2, level(tree, 1));
			assertEquals(2, level(tree, 3));
		}
	}

	@Test
	void removeRebalancesAndCopiesTheSuccessor() {
		// 2 with children 1 and 3, and 4 under 3.
		AVLTree<Integer, Integer> tree = tree(2, 1, 3, 4);
		int links = tree.LinksChanged.value();
		// Without 1, 2 leans right by two: 3 is lifted, uncounted as an insert rotation.
		assertEquals(30, tree.remove(1));
		assertEquals(links + 2, tree.LinksChanged.value());
		assertEquals(0, tree.AVLSingleRotation.value());
		assertEquals(2, level(tree, 2));
		// The root has two children: its successor 4 takes its place.
		assertEquals(40, tree.remove(3));
		assertNull(tree.find(3));
		assertEquals(1, level(tree, 4));
		assertEquals(2, level(tree, 2));
		assertEquals(2 + 1, tree.AVLDeletion.value());
		// A missing key changes nothing, and remove still gives the root's value.
		assertEquals(40, tree.remove(7));
		assertEquals(2, tree.getLevels());
		// 70 (60, 80 with 90 under it) shrinks when 80 takes its place, and 50 above it, whose
		// left side is a level deeper, leans left by two: 25 is lifted.
		tree = tree(50, 25, 70, 12, 37, 60, 80, 6, 18, 30, 43, 90, 3);
		assertEquals(5, tree.getLevels());
		tree.remove(70);
		assertEquals(4, tree.getLevels());
		assertEquals(1, level(tree, 25));
	}

	@Test
	void getLevelsCountsTheRootAsOne() {
		assertEquals(0, tree().getLevels());
		assertEquals(1, tree(5).getLevels());
		assertEquals(2, tree(5, 6).getLevels());
		assertEquals(3, tree(5, 6, 3, 7).getLevels());
	}

	@Test
	void dictionaryCountsFindsAndClears() {
		countsFindsAndClears(tree(5, 3, 8));
	}

	/**
	 * Goes through DictionaryADT on a tree that holds 5, 3 and 8, each with ten times its value.
	 */
	static void countsFindsAndClears(DictionaryADT<Integer, Integer> dictionary) {
		assertEquals(3, dictionary.size());
		dictionary.remove(3);
		dictionary.remove(7);
		assertEquals(2, dictionary.size());
		assertEquals(80, dictionary.find(8));
		assertNull(dictionary.find(3));
		dictionary.clear();
		assertEquals(0, dictionary.size());
		assertNull(dictionary.find(8));
	}
}
