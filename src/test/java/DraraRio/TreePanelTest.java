package DraraRio;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TreePanelTest {

	@Test
	void nodesOnTheLowestLevelStandApart() {
		// Both panels take level 2 as the lowest: TreePanel counts it one below the given levels.
		TreePanel treePanel = new TreePanel(null);
		treePanel.setSize(860, 640);
		treePanel.setLevels(1);
		BinTreePanel binTreePanel = new BinTreePanel(null);
		binTreePanel.setSize(860, 640);
		binTreePanel.setLevels(2);
		for (int x = 1; x < 4; x++) {
			assertTrue(treePanel.getPhysicalX(x, 2) > treePanel.getPhysicalX(x - 1, 2), "slot " + x);
			assertTrue(binTreePanel.getPhysicalX(x, 2) > binTreePanel.getPhysicalX(x - 1, 2), "slot " + x);
		}
	}
}
