package DraraRio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class BSTTest {

	/**
	 * A BST with the counters that the Analyze handler adds, holding each key with ten times its
	 * value.
	 */
	static BST<Integer, Integer> tree(int... keys) {
		BST<Integer, Integer> tree = new BST<>();
		tree.BSTLookup = new Counter("BST Lookup", Integer.MAX_VALUE);
		tree.LinksChanged = new Counter("Links Changed", Integer.MAX_VALUE);
		for (int key : keys)
			tree.insert(key, key * 10);
		return tree;
	}

	@Test
	void insertAndFindCountEachNodeOnThePath() {
		// 5 at the root, 3 and 8 under it, 4 under 3.
		BST<Integer, Integer> tree = tree(5, 3, 8, 4);
		assertEquals(0 + 1 + 1 + 2, tree.BSTInsertion.value());
		assertEquals(4, tree.LinksChanged.value());
		assertEquals(3, tree.getLevels());
		assertEquals(40, tree.find(4));
		assertEquals(3, tree.BSTLookup.value());
		// 5, 8, then off the tree.
		assertNull(tree.find(7));
		assertEquals(5, tree.BSTLookup.value());
	}

	@Test
	void removeCountsThePathAndTheSuccessorSearch() {
		BST<Integer, Integer> tree = tree(5, 3, 8, 4);
		// 3 has one child, 4, which takes its place; remove gives the root's value.
		assertEquals(50, tree.remove(3));
		assertEquals(2, tree.BSTDeletion.value());
		// The root has two children: found, then one step to its successor 8.
		assertEquals(80, tree.remove(5));
		assertEquals(4, tree.BSTDeletion.value());
		assertNull(tree.find(5));
		assertEquals(40, tree.find(4));
		// A missing key walks its path and changes nothing.
		assertEquals(80, tree.remove(9));
		assertEquals(5, tree.BSTDeletion.value());
		assertEquals(2, tree.getLevels());
	}

	@Test
	void dictionaryCountsFindsAndClears() {
		AVLTreeTest.countsFindsAndClears(tree(5, 3, 8));
	}

	@Test
	void removeAnyGivesEachRecordOnceThenNull() {
		BST<Integer, Integer> tree = tree(5, 3);
		Set<Integer> removed = new HashSet<>();
		removed.add(tree.removeAny());
		assertEquals(1, tree.size());
		removed.add(tree.removeAny());
		assertEquals(Set.of(30, 50), removed);
		assertEquals(0, tree.size());
		assertNull(tree.removeAny());
	}
}
