/*
 * Opens the application window once, before any test, and drives it through the same widgets a
 * person would use. Each test sets the inputs and clicks on the event thread through
 * invokeAndWait, so the listeners have run by the time the test reads results. Results come from
 * TreePanel's private fields, read by reflection: the outputdata rows, the extradata rotation
 * counts, the per-tree height arrays and the chart images. Every test shares one window and one
 * TreePanel, so each test that checks results first runs its own analysis. Widgets are found by
 * walking the component tree and matching on type and shown text.
 */
package DraraRio;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.DefaultButtonModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Drives the window that Main.main opens, as a person does: ticks the trees, types the number of
 * nodes, picks the operation and clicks Analyze, then reads what TreePanel was handed.
 */
class TreeAppletTest {

	/**
	 * The three checkbox labels; passing ALL to analyze ticks every tree.
	 */
	static final String[] ALL = { "Binary Search Tree", "AVL Tree", "Splay Tree" };
	/**
	 * Column indexes into each outputdata row. The column order is AVL, BST, splay, which is not
	 * the order of ALL.
	 */
	static final int AVL = 0, BST = 1, SPLAY = 2;

	static TreeApplet applet;
	static TreePanel treePanel;

	@BeforeAll
	static void openWindow() throws Exception {
		Main.main(new String[0]);
		// An empty task run with invokeAndWait returns only after the events already queued,
		// including those that build the window, have been handled.
		SwingUtilities.invokeAndWait(() -> {
		});
		applet = Main.main.panel1;
		// The TreePanel is matched by type alone, wherever it sits inside the applet.
		treePanel = find(applet, TreePanel.class, null);
	}

	/**
	 * First component of the type whose text (a combo box's first item) is the given one, or of
	 * any text when it is null.
	 */
	static <T extends Component> T find(Container parent, Class<T> type, String text) {
		// The search is depth first and tests a child before descending into it, so the first
		// match in pre-order wins.
		for (Component child : parent.getComponents()) {
			// textOf gives null for every other component type, so such components can match only
			// when text is null.
			if (type.isInstance(child) && (text == null || text.equals(textOf(child))))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/**
	 * Gives a button's or label's text, or a combo box's first item. This is how find tells the
	 * "Overall Analysis" menu from the highlight menu, whose first item is "None".
	 */
	static Object textOf(Component c) {
		if (c instanceof AbstractButton)
			return ((AbstractButton) c).getText();
		if (c instanceof JLabel)
			return ((JLabel) c).getText();
		if (c instanceof JComboBox)
			return ((JComboBox<?>) c).getItemAt(0);
		return null;
	}

	/**
	 * Ticks exactly the given trees, types the nodes, picks the operation (none when null) and
	 * clicks Analyze.
	 */
	static void analyze(String nodes, String operation, String... trees) throws Exception {
		// Everything runs on the event thread, and doClick calls its listeners before returning,
		// so whatever the Analyze listener writes is in place when analyze returns.
		SwingUtilities.invokeAndWait(() -> {
			// Each box is set explicitly, so ticks left by an earlier test do not carry over.
			for (String tree : ALL)
				find(applet, JCheckBox.class, tree).setSelected(Arrays.asList(trees).contains(tree));
			// With a null text the first text field is taken, which is the number-of-nodes field.
			find(applet, JTextField.class, null).setText(nodes);
			// The radio buttons share a ButtonGroup, reached here through the model. Clearing the
			// group is what lets a null operation leave no radio chosen; setSelected(false) cannot
			// unselect a button in a group.
			JRadioButton serial = find(applet, JRadioButton.class, "Serial Insertion");
			((DefaultButtonModel) serial.getModel()).getGroup().clearSelection();
			// doClick fires the radio's listeners as a real click would.
			if (operation != null)
				find(applet, JRadioButton.class, operation).doClick();
			find(applet, JButton.class, "Analyze").doClick();
		});
	}

	static Object field(Object owner, String name) throws Exception {
		// getDeclaredField finds only fields declared on the owner's own class, not inherited
		// ones.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/**
	 * Rows 0 to 2 are steps per key for insertion, search and deletion. Row 3 is the tree's height
	 * after each insertion, averaged over the keys. Row 4 is the total number of links changed.
	 */
	static double[][] output() throws Exception {
		return (double[][]) field(treePanel, "outputdata");
	}

	/**
	 * Index 0 and 1 hold the AVL single and double rotations. Index 2 holds the splay single
	 * rotations, and 3 and 4 hold the splay zig-zig and zig-zag rotations.
	 */
	static double[] extra() throws Exception {
		return (double[]) field(treePanel, "extradata");
	}

	static String history() {
		// The step history is the first text pane. Each message ends with a newline, which the
		// error test relies on.
		return find(applet, JTextPane.class, null).getText();
	}

	static void select(JComboBox<?> menu, int index) throws Exception {
		// Run on the event thread so the combo box's listeners have finished before the test goes
		// on.
		SwingUtilities.invokeAndWait(() -> menu.setSelectedIndex(index));
	}

	@Test
	void startShowsTheInputsAndTheStepHistory() {
		assertTrue(applet.isShowing());
		for (String tree : ALL)
			assertNotNull(find(applet, JCheckBox.class, tree), tree);
		for (String label : new String[] { "Data 1:", "Number of Nodes", "Choose analysis" })
			assertNotNull(find(applet, JLabel.class, label), label);
		assertNotNull(find(applet, JTextField.class, null));
		for (String operation : new String[] { "Serial Insertion", "Serial Insertion then serial Search",
				"Serial Insertion then serial Deletion", "Random Insertion",
				"Random Insertion then Random Search", "Random Insertion then Random Deletion" })
			assertNotNull(find(applet, JRadioButton.class, operation), operation);
		assertNotNull(find(applet, JButton.class, "Analyze"));
		// The four items are the table view at index 0 followed by the three charts.
		assertEquals(4, find(applet, JComboBox.class, "Overall Analysis").getItemCount());
		assertNotNull(find(applet, JLabel.class, "Step History"));
		for (String line : new String[] { "Step 1: Choose trees for analysis", "Step 2: Enter number of nodes",
				"Step 3: Select operation", "Step 4: Click Analyse Button", "Step 5: Choose analysis",
				"Graph Legend", "Binary search tree :BLUE", "Splay Tree :GREEN", "AVL Tree :RED" })
			assertTrue(history().contains(line), line);
	}

	@Test
	void analyzeWithAMistakeSaysWhatIsMissingAndRunsNothing() throws Exception {
		// Each case holds the node text, the operation (null for none) and the message that must
		// end the history.
		String[][] cases = { { "10", "Serial Insertion", "select trees for analysis." },
				{ "", "Serial Insertion", "enter number of nodes for analysis." },
				{ "10", null, "select an operation for analysis." },
				{ "0", "Serial Insertion", "enter a value > 0 in number of nodes for  analysis." },
				{ "-3", "Serial Insertion", "enter a value > 0 in number of nodes for  analysis." } };
		for (String[] c : cases) {
			// Only the first case leaves every tree unticked.
			if (c[2].startsWith("select trees"))
				analyze(c[0], c[1]);
			else
				analyze(c[0], c[1], "AVL Tree");
			assertTrue(history().endsWith(c[2] + "\n"), c[2]);
			// outputdata summing to zero is the test's proof that no tree was run after the
			// rejected click.
			assertEquals(0, Arrays.stream(output()).flatMapToDouble(Arrays::stream).sum());
		}
	}

	@Test
	void serialInsertion() throws Exception {
		analyze("10", "Serial Insertion", ALL);
		double[][] out = output();
		// Keys 1..10 in order. BST: key k passes k-1 nodes (45 in all) and the tree is a chain of
		// k levels. Splay: each key passes the old root once (not the first) and is lifted by one
		// single rotation, leaving a chain. AVL: 25 steps and 6 single rotations, 2 links each.
		assertArrayEquals(new double[] { 2.5, 4.5, 0.9 }, out[0], 1e-9);
		// Serial insertion alone leaves the search and deletion rows at zero.
		assertArrayEquals(new double[] { 0, 0, 0 }, out[1]);
		assertArrayEquals(new double[] { 0, 0, 0 }, out[2]);
		// The AVL tree's heights after keys 1 to 10 are 1,2,2,3,3,3,3,4,4,4, which sum to 29,
		// giving 2.9. The two chains give 55/10 = 5.5.
		assertArrayEquals(new double[] { 2.9, 5.5, 5.5 }, out[3], 1e-9);
		// AVL: 10 + 2·6 = 22. BST: 10 new links. Splay: 10 + 2·9 = 28.
		assertArrayEquals(new double[] { 22, 10, 28 }, out[4]);
		// Six AVL single rotations, and nine splay single rotations, since the first key needs
		// none.
		assertArrayEquals(new double[] { 6, 0, 9, 0, 0, 0 }, extra());
	}

	@Test
	void serialInsertionThenSerialSearch() throws Exception {
		analyze("10", "Serial Insertion then serial Search", ALL);
		double[][] out = output();
		assertArrayEquals(new double[] { 2.5, 4.5, 0.9 }, out[0], 1e-9);
		// AVL: the depths of 1..10 sum to 29. BST: key k lies at depth k on its chain.
		assertArrayEquals(new double[] { 2.9, 5.5, 6.8 }, out[1], 1e-9);
		assertArrayEquals(new double[] { 0, 0, 0 }, out[2]);
	}

	@Test
	void serialInsertionThenSerialDeletion() throws Exception {
		analyze("10", "Serial Insertion then serial Deletion", ALL);
		double[][] out = output();
		assertArrayEquals(new double[] { 2.5, 4.5, 0.9 }, out[0], 1e-9);
		assertArrayEquals(new double[] { 0, 0, 0 }, out[1]);
		// BST: the smallest key is always the root of a right chain, found in one step.
		assertArrayEquals(new double[] { 2.2, 1.0, 4.0 }, out[2], 1e-9);
	}

	@Test
	void randomInsertion() throws Exception {
		int n = 30;
		analyze("" + n, "Random Insertion", ALL);
		double[][] out = output();
		double[] extra = extra();
		// Every key links one new node, and each rotation step relinks two.
		assertEquals(n, out[4][BST]);
		// Random keys may repeat, so n new links assumes each draw still counts one link.
		assertEquals(n + 2 * extra[0] + 4 * extra[1], out[4][AVL]);
		double doubles = extra[3] + extra[4];
		// A splay double rotation relinks four. Hanging the new node before a zig-zag can add one
		// more link, so the total lies between these bounds.
		assertTrue(out[4][SPLAY] >= n + 2 * extra[2] + 4 * doubles);
		assertTrue(out[4][SPLAY] <= n + 2 * extra[2] + 5 * doubles);
		for (int tree = 0; tree < 3; tree++) {
			assertTrue(out[0][tree] > 0);
			// Row 3 is an average of heights, and a tree built from n keys has between 1 and n
			// levels.
			assertTrue(out[3][tree] >= 1 && out[3][tree] <= n);
			assertEquals(0, out[1][tree] + out[2][tree]);
		}
	}

	@Test
	void randomInsertionThenRandomSearch() throws Exception {
		// Splay is left unticked, so its column must stay zero in every row, along with its
		// rotation counts at extra 2 to 4.
		analyze("30", "Random Insertion then Random Search", "AVL Tree", "Binary Search Tree");
		double[][] out = output();
		assertTrue(out[1][AVL] > 0);
		assertTrue(out[1][BST] > 0);
		assertEquals(0, out[2][AVL] + out[2][BST]);
		for (int row = 0; row < 5; row++)
			assertEquals(0, out[row][SPLAY], "unticked splay tree, row " + row);
		assertEquals(0, extra()[2] + extra()[3] + extra()[4]);
	}

	@Test
	void randomInsertionThenRandomDeletion() throws Exception {
		analyze("30", "Random Insertion then Random Deletion", "Splay Tree", "Binary Search Tree");
		double[][] out = output();
		assertTrue(out[2][SPLAY] > 0);
		assertTrue(out[2][BST] > 0);
		assertEquals(0, out[1][SPLAY] + out[1][BST]);
		for (int row = 0; row < 5; row++)
			assertEquals(0, out[row][AVL], "unticked AVL tree, row " + row);
		// AVL is unticked here, so its single and double rotation counts stay zero.
		assertEquals(0, extra()[0] + extra()[1]);
	}

	@Test
	void chooseAnalysisShowsEachChartAndThenTheTableAgain() throws Exception {
		analyze("10", "Serial Insertion", ALL);
		JComboBox<?> menu = find(applet, JComboBox.class, "Overall Analysis");
		// The chart fields, in the menu order of items 1 to 3.
		String[] charts = { "heightimage", "nodesimage", "cummulativeimage" };
		for (int view = 1; view <= 3; view++) {
			select(menu, view);
			BufferedImage chart = (BufferedImage) field(treePanel, charts[view - 1]);
			assertEquals(600, chart.getWidth());
			assertEquals(400, chart.getHeight());
			assertTrue(shows(chart), charts[view - 1]);
		}
		select(menu, 0);
		// Back at the table view, the height chart is no longer painted, but the analysis data is
		// left as it was.
		assertFalse(shows((BufferedImage) field(treePanel, "heightimage")));
		assertEquals(2.5, output()[0][AVL], 1e-9);
	}

	/**
	 * Whether TreePanel, painted as it stands, shows the chart at its place (10, 10).
	 */
	static boolean shows(BufferedImage chart) throws Exception {
		// Paints into an off-screen image of the size TreePanelTest uses. The chart is compared
		// pixel by pixel at offset (10, 10), and the first mismatch gives false.
		BufferedImage shown = new BufferedImage(860, 640, BufferedImage.TYPE_INT_ARGB);
		SwingUtilities.invokeAndWait(() -> treePanel.paintComponent(shown.getGraphics()));
		for (int x = 0; x < chart.getWidth(); x++)
			for (int y = 0; y < chart.getHeight(); y++)
				if (chart.getRGB(x, y) != shown.getRGB(x + 10, y + 10))
					return false;
		return true;
	}

	@Test
	void highlightMenuThickensTheChosenTreesLine() throws Exception {
		analyze("10", "Serial Insertion", ALL);
		select(find(applet, JComboBox.class, "Overall Analysis"), 1);
		JComboBox<?> highlight = find(applet, JComboBox.class, "None");
		// Item 0 is "None". Item 1 must thicken the red line, which is the AVL colour in the
		// legend.
		select(highlight, 0);
		int plain = redPixelsOnScreen();
		select(highlight, 1);
		int thick = redPixelsOnScreen();
		assertTrue(plain > 0);
		// A thicker line covers more pixels, so more than twice the red count is required.
		assertTrue(thick > 2 * plain, plain + " red pixels, then " + thick);
	}

	static int redPixelsOnScreen() throws Exception {
		// Flushes pending drawing before the screen capture. Robot reads the real screen, so this
		// test needs a visible display.
		Toolkit.getDefaultToolkit().sync();
		BufferedImage shot = new Robot().createScreenCapture(
				new Rectangle(treePanel.getLocationOnScreen(), treePanel.getSize()));
		int red = 0;
		for (int x = 0; x < shot.getWidth(); x++)
			for (int y = 0; y < shot.getHeight(); y++)
				if ((shot.getRGB(x, y) & 0xFFFFFF) == 0xFF0000)
					red++;
		return red;
	}

	@Test
	void randomSearchAndDeletionStoreEachStepAfterTheLastInsertion() throws Exception {
		int n = 10;
		analyze("" + n, "Random Insertion then Random Search", ALL);
		String[] names = { "avlTreeHeight", "bstTreeHeight", "splayTreeHeight" };
		for (String name : names) {
			int[] heights = (int[]) field(treePanel, name);
			// One slot per insertion, then one per search or deletion.
			assertEquals(2 * n, heights.length);
			// Ten keys need four levels at least, and no lookup takes a node out.
			assertTrue(heights[n - 1] >= 4, name);
			assertTrue(heights[2 * n - 1] >= 4, name);
			// A lookup leaves an AVL tree or a BST as it stands.
			for (int i = n; i < 2 * n && !name.startsWith("splay"); i++)
				assertEquals(heights[n - 1], heights[i], name + " slot " + i);
		}
		// Twenty draws of the keys, with repeats, leave some keys behind.
		n = 20;
		analyze("" + n, "Random Insertion then Random Deletion", ALL);
		for (String name : names)
			assertTrue(((int[]) field(treePanel, name))[2 * n - 1] > 0, name);
	}
}
