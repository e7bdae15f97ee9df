/*
 * Builds a Swing applet that runs a chosen workload on an AVL tree, a splay tree and a binary
 * search tree, then charts the results. The constructor lays out the tree check boxes, the node
 * count field, the operation buttons, two menus and a styled step history around a central
 * TreePanel. Clicking Analyze checks those inputs and builds the keys, either 1 to n in order or a
 * shuffle of 1 to n plus random picks from it. It then drives each ticked tree and records the
 * height and the nodes visited after every operation. The averages, maxima, arrays and three chart
 * images go to TreePanel, which the two menus steer afterwards.
 */
package DraraRio;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * 
 *         The idea is to create an application which graphically depicts
 *         height, number of nodes visited in finding a particular key and
 *         number of rotations in an AVL tree,splay tree and binary search tree.
 * 
 */

public class TreeApplet extends JApplet {

	/**
	 * Shared text styles for the step history. initializeFeedback reassigns all five to a new
	 * StyleContext each time a TreeApplet is constructed, and that includes the extra instances
	 * the BST runs create for their BinTreePanel.
	 */
	public static Style INTERMEDIATE_STYLE, MAIN_STYLE, UNFOCUSED_STYLE,
			ERROR_STYLE, GREEN;

	/**
	 * Backing document of the feedback pane. Every message is appended at doc.getLength(), so the
	 * history only grows and earlier steps are never replaced.
	 */
	private DefaultStyledDocument doc;

	/**
	 * Root container with a BorderLayout: the controls go south, the step history east and the
	 * tree panel in the centre. It becomes the content pane at the end of the constructor.
	 */
	private Container content;

	/**
	 * Grouping panels for the control strip. dataPanel holds the four input panels side by side,
	 * and bottomPanel wraps dataPanel.
	 */
	private JPanel treeListPanel, numberNodesPanel, operationsPanel,
			inputPanel, feedbackPanel, bottomPanel, dataPanel;

	/**
	 * Read-only text pane that shows doc; it is placed in a scroll pane on the east side.
	 */
	private JTextPane feedback;

	private int stepNum;

	private int docPos;

	// Have an object for manipulating the selected data structures
	private BinTreePanel bintreePanel;

	/**
	 * Current splay tree. Every analysis that includes the splay tree replaces it with a new
	 * instance before inserting.
	 */
	private SplayTree splayTree;
	/**
	 * Current AVL tree. The constructor builds it with treePanel; each AVL run replaces it with a
	 * no-argument AVLTree.
	 */
	private AVLTree avl;

	/**
	 * Chooses which trees the Analyze handler runs. At least one must be ticked, or the click ends
	 * with an error line.
	 */
	private JCheckBox bstCheckBox, avlCheckBox, splayCheckBox;

	/**
	 * Free text for n, the number of keys. It is read with Integer.parseInt and must be at least
	 * 1.
	 */
	private JTextField numberNodes;

	/**
	 * The six workloads. The serial ones use the keys 1 to n in ascending order; the random ones
	 * use a shuffle of 1 to n.
	 */
	private JRadioButton serialinsert, serialinsertsearch, serialinsertdelete,
			randominsert, randominsertsearch, randominsertdelete;

	/**
	 * Makes the six workload buttons mutually exclusive, so the handler's else-if chain sees at
	 * most one selected button.
	 */
	private ButtonGroup radiobuttongroup;

	/**
	 * Its ControlButtonListener runs the whole analysis on the event thread before the click
	 * returns.
	 */
	private JButton analyse;

	/**
	 * Static key lists filled by generateRandomLists and initializeRandomLookupList. keylist is
	 * the sorted copy used for duplicate checks, actualList keeps the keys in draw order for
	 * insertion, and randomLookupList holds the keys searched or removed in the second phase.
	 */
	private static ArrayList<Integer> keylist = null, actualList = null,
			randomLookupList = null;

	/**
	 * Running sum of tree heights during the insertion phase of the tree being measured. Dividing
	 * it by n gives row 3 of outputdata.
	 */
	private int heightsum;

	/**
	 * menu picks which analysis TreePanel shows, by index 0 to 3. highlightMenu picks which tree
	 * to emphasise.
	 */
	private JComboBox menu = null, highlightMenu = null;

	/**
	 * Last index chosen in menu, as read by MenuActionListener before it forwards the index to
	 * TreePanel.
	 */
	private int menuSelectedIndex = 0;

	private String outputtext = new String();

	/**
	 * Tree height after each operation, one slot per operation. Insert-only workloads use n slots;
	 * workloads with a search or delete phase use 2n.
	 */
	private int[] splayTreeHeight, avlTreeHeight, bstTreeHeight;

	/**
	 * Largest height seen per tree. The fields start at 1, but every Analyze click zeroes them, so
	 * a tree not run in that click reports 0.
	 */
	private double maxavlHeight = 1, maxbstHeight = 1, maxsplayHeight = 1;

	/**
	 * Nodes visited by each single operation, taken as the change in the tree's counter since the
	 * previous operation.
	 */
	private int[] avlNodesVisited, bstNodesVisited, splayNodesVisited;

	/**
	 * tempsubtract holds the counter value after the previous operation, so the next operation's
	 * own cost is a difference. The max fields track the largest single-operation cost per tree.
	 */
	private int tempsubtract = 0, maxavlVisited = 1, maxbstVisited = 1,
			maxsplayVisited = 1;

	/**
	 * Summary table, rebuilt as 5 by 3 on each click. Rows: average insertion cost, average lookup
	 * cost, average deletion cost, average height, links changed. Columns: AVL, BST, splay.
	 */
	private double[][] outputdata;

	/**
	 * Rotation totals, rebuilt with 6 slots on each click. Slots 0 and 1 hold the AVL single and
	 * double rotations; slots 2 to 4 hold the splay single, zig-zig and zig-zag rotations.
	 */
	private double[] extradata;

	/**
	 * paramcheck becomes true only when trees, a node count and a workload are all given. It is
	 * cleared again before the workload runs, so each click starts from false.
	 * randomListInitialized is cleared at the end of every click.
	 */
	private boolean paramcheck = false, randomListInitialized = false;

	/**
	 * Nanosecond timings from System.nanoTime. exectime holds one call, totaltime the sum over
	 * insertions, and totaltime1 the sum over the search or delete phase.
	 */
	private long exectime, totaltime, totaltime1;

	/**
	 * Chart images rendered at 600 by 400: height, nodes visited per operation, and cumulative
	 * nodes visited.
	 */
	private BufferedImage img, img2, img3;

	/**
	 * Central panel that receives every result and image and draws whichever analysis the menus
	 * select.
	 */
	private TreePanel treePanel;

	/**
	 * Height after each operation, one series per tree, with x counting operations from 1.
	 */
	private XYSeries seriesHeightAVL, seriesHeightBST, seriesHeightSplay;

	// No of individual nodes visited
	private XYSeries seriesNodesAVL, seriesNodesBST, seriesNodesSplay;

	// Cummulative no of individual nodes visited
	private XYSeries cummulativeNodesAVL, cummulativeNodesBST,
			cummulativeNodesSplay;

	/**
	 * Builds the four-step control strip, the step history and the tree panel, then creates the
	 * initial trees. Each control is wired to its listener before the content pane is set.
	 */
	public TreeApplet() {

		// Must run first, because the scroll pane built further down wraps the feedback pane that
		// this call creates.
		initializeFeedback();

		// Initialize content
		content = new Container();
		// BorderLayout lets the three areas below be placed by SOUTH, EAST and CENTER.
		content.setLayout(new BorderLayout());

		// Step 1 : Creating check boxes for selecting the trees on which the
		// analysis has to be done.

		bstCheckBox = new JCheckBox("Binary Search Tree");
		avlCheckBox = new JCheckBox("AVL Tree");
		splayCheckBox = new JCheckBox("Splay Tree");

		// Data 1 panel - tree selection panel
		treeListPanel = new JPanel();
		// A vertical BoxLayout stacks the labels and check boxes in one column.
		treeListPanel.setLayout(new BoxLayout(treeListPanel, BoxLayout.Y_AXIS));

		treeListPanel.add(new JLabel("Data 1:"));
		treeListPanel.add(new JLabel("Trees"));
		treeListPanel.add(bstCheckBox);
		treeListPanel.add(avlCheckBox);
		treeListPanel.add(splayCheckBox);

		// Step 2 : Enter number of nodes

		numberNodes = new JTextField();

		// Data 2 panel - no of nodes
		numberNodesPanel = new JPanel();
		numberNodesPanel.setLayout(new BoxLayout(numberNodesPanel,
				BoxLayout.Y_AXIS));

		numberNodesPanel.add(new JLabel("Data 2:"));
		numberNodesPanel.add(new JLabel("Number of Nodes"));
		numberNodesPanel.add(numberNodes);
		// Three labels holding only a tab add blank rows under the text field.
		numberNodesPanel.add(new JLabel("\t"));
		numberNodesPanel.add(new JLabel("\t"));
		numberNodesPanel.add(new JLabel("\t"));

		// Step 3 : Select operation

		serialinsert = new JRadioButton("Serial Insertion");
		serialinsertsearch = new JRadioButton(
				"Serial Insertion then serial Search");
		serialinsertdelete = new JRadioButton(
				"Serial Insertion then serial Deletion");
		randominsert = new JRadioButton("Random Insertion");
		randominsertsearch = new JRadioButton(
				"Random Insertion then Random Search");
		randominsertdelete = new JRadioButton(
				"Random Insertion then Random Deletion");

		// Grouping the radio buttons.
		radiobuttongroup = new ButtonGroup();
		// One group for all six buttons lets only one stay selected. None is selected at start,
		// and the handler reports that as an error.
		radiobuttongroup.add(serialinsert);
		radiobuttongroup.add(randominsert);
		radiobuttongroup.add(serialinsertsearch);
		radiobuttongroup.add(randominsertsearch);
		radiobuttongroup.add(serialinsertdelete);
		radiobuttongroup.add(randominsertdelete);

		// Data 3 panel - operation selection
		operationsPanel = new JPanel(new GridLayout(5, 2));

		operationsPanel.add(new JLabel("Data 3: Operation details"));
		operationsPanel.add(new JLabel("\t"));

		operationsPanel.add(serialinsert);
		operationsPanel.add(randominsert);

		operationsPanel.add(serialinsertsearch);
		operationsPanel.add(randominsertsearch);

		operationsPanel.add(serialinsertdelete);
		operationsPanel.add(randominsertdelete);

		// Step 4: Enable Analyse button
		menu = new JComboBox();
		// The item order fixes the index TreePanel receives: 0 overall, 1 height, 2 cost, 3
		// cumulative cost.
		menu.addItem("Overall Analysis");
		menu.addItem("Height analysis");
		menu.addItem("Cost analysis");
		menu.addItem("Cummulative cost analysis");

		// In the order setHighlightSelection takes: 0 none, 1 AVL, 2 BST, 3 Splay.
		highlightMenu = new JComboBox();
		highlightMenu.addItem("None");
		highlightMenu.addItem("AVL Tree");
		highlightMenu.addItem("Binary Search Tree");
		highlightMenu.addItem("Splay Tree");

		analyse = new JButton("Analyze");

		// Five rows: Analyze, then each menu under its label.
		inputPanel = new JPanel(new GridLayout(5, 1));
		inputPanel.add(analyse);
		inputPanel.add(new JLabel("Choose analysis"));
		inputPanel.add(menu);
		inputPanel.add(new JLabel("Highlight tree"));
		inputPanel.add(highlightMenu);

		inputPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		// Bottom panel (main menu)

		dataPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		// FlowLayout.LEADING lines the four data panels up from the left in step order.
		dataPanel.add(treeListPanel);
		dataPanel.add(numberNodesPanel);
		dataPanel.add(operationsPanel);
		dataPanel.add(inputPanel);

		bottomPanel = new JPanel();
		bottomPanel.add(dataPanel);

		// The controls sit along the bottom edge.
		content.add(bottomPanel, BorderLayout.SOUTH);

		// Both menus only forward their index to treePanel. They do not rerun the analysis, so
		// switching views reuses the last results and images.
		menu.addActionListener(new MenuActionListener());
		highlightMenu.addActionListener(new HighlightMenuActionListener());

		// Control button panel
		analyse.addActionListener(new ControlButtonListener());

		// Creating the feedback panel

		feedbackPanel = new JPanel();
		feedbackPanel.setLayout(new BoxLayout(feedbackPanel, BoxLayout.Y_AXIS));

		// The preferred size of 200 by 700 sets how wide the east column asks to be.
		JScrollPane scrollPanel = new JScrollPane(feedback);
		scrollPanel.setPreferredSize(new Dimension(200, 700));

		feedbackPanel.setBackground(Color.WHITE);
		JPanel labelPanel = new JPanel(new FlowLayout());
		labelPanel.add(new JLabel("Step History"));
		labelPanel.setBackground(Color.WHITE);

		feedbackPanel.add(labelPanel);
		feedbackPanel.add(scrollPanel);

		// The step history sits on the right.
		content.add(feedbackPanel, BorderLayout.EAST);

		// Initializing the tree panel

		treePanel = new TreePanel(this);
		// The tree panel fills the remaining centre area and receives this applet in its
		// constructor.
		content.add(treePanel, BorderLayout.CENTER);

		// Initial BinTreePanel built around this applet. The BST runs replace it with one built
		// around a new TreeApplet.
		bintreePanel = new BinTreePanel(this);

		// The initial AVL tree is given treePanel, unlike the ones the analysis creates with no
		// argument.
		avl = new AVLTree(treePanel);

		splayTree = new SplayTree();

		// Setting the content pane
		setContentPane(content);

	}

	
	
	/**
	 * Creates the styled document and the read-only pane, defines the five colour styles, and
	 * writes the opening instructions followed by the legend.
	 */
	private void initializeFeedback() {
		// Set up styles for the feedback panel

		StyleContext sc = new StyleContext();
		doc = new DefaultStyledDocument(sc);
		docPos = 0;
		feedback = new JTextPane(doc);
		feedback.setEditable(false);

		// Each style sets only a foreground colour and a left indent of 1.2; none has a parent
		// style.
		INTERMEDIATE_STYLE = sc.addStyle("Intermediate", null);
		INTERMEDIATE_STYLE.addAttribute(StyleConstants.Foreground,
				Color.ORANGE);
		INTERMEDIATE_STYLE.addAttribute(StyleConstants.LeftIndent, 1.2);

		MAIN_STYLE = sc.addStyle("Final", null);
		MAIN_STYLE.addAttribute(StyleConstants.Foreground, Color.BLUE);
		MAIN_STYLE.addAttribute(StyleConstants.LeftIndent, 1.2);

		ERROR_STYLE = sc.addStyle("Error", null);
		ERROR_STYLE.addAttribute(StyleConstants.Foreground, Color.RED);
		ERROR_STYLE.addAttribute(StyleConstants.LeftIndent, 1.2);

		GREEN = sc.addStyle("Green", null);
		GREEN.addAttribute(StyleConstants.Foreground, Color.GREEN);
		GREEN.addAttribute(StyleConstants.LeftIndent, 1.2);

		UNFOCUSED_STYLE = sc.addStyle("Unfocused", null);
		UNFOCUSED_STYLE.addAttribute(StyleConstants.Foreground, Color.GRAY);
		UNFOCUSED_STYLE.addAttribute(StyleConstants.LeftIndent, 1.2);

		// Each insert appends at the current end, so the lines appear in call order.
		// BadLocationException is only printed.
		try {
			doc.insertString(doc.getLength(),
					"Tree Performance Analysis Applet \n", MAIN_STYLE);
			doc.insertString(doc.getLength(),
					"Step 1: Choose trees for analysis \n", MAIN_STYLE);
			doc.insertString(doc.getLength(),
					"Step 2: Enter number of nodes \n", MAIN_STYLE);
			doc.insertString(doc.getLength(),
					"Step 3: Select operation \n", MAIN_STYLE);
			doc.insertString(doc.getLength(),
					"Step 4: Click Analyse Button \n", MAIN_STYLE);
			doc.insertString(doc.getLength(),
					"Step 5: Choose analysis \n", MAIN_STYLE);
		} catch (BadLocationException e1) {
			e1.printStackTrace();
		}

		// The legend follows the five steps in the same pane.
		printLegend();
	}

	/**
	 * Copies the chosen analysis index into menuSelectedIndex and into TreePanel.
	 */
	public class MenuActionListener implements ActionListener {

		public void actionPerformed(ActionEvent e) {

			// Casting the event source lets the listener read the index without holding a
			// reference to menu.
			menuSelectedIndex = ((JComboBox) e.getSource()).getSelectedIndex();
			treePanel.setMenuSelectedIndex(menuSelectedIndex);

		}

	}

	/**
	 * Forwards the tree to highlight to TreePanel. The index follows the order in which items
	 * were added to highlightMenu.
	 */
	public class HighlightMenuActionListener implements ActionListener {

		public void actionPerformed(ActionEvent e) {

			// Indices 0 to 3 map to none, AVL, BST and splay, as the items were added in the
			// constructor.
			treePanel.setHighlightSelection(((JComboBox) e.getSource())
					.getSelectedIndex());

		}

	}

	/**
	 * Handles Analyze: resets the per-run state, checks the input, runs the chosen workload on
	 * each ticked tree in the order AVL, BST, splay, then passes results and charts to TreePanel.
	 * Trees that are not ticked keep null arrays, null series and zeroed cells, and the chart step
	 * uses those nulls to leave them out.
	 */
	public class ControlButtonListener implements ActionListener {

		public void actionPerformed(ActionEvent e) {

			System.out.println("NEW ANALYSIS");
			// State is cleared before the checks, so a rejected click also wipes the previous
			// results from TreePanel.
			paramcheck = false;
			treePanel.setOutputHeightArrays(null, null, null, null, null, null);
			avlNodesVisited = bstNodesVisited = splayNodesVisited = avlTreeHeight = bstTreeHeight = splayTreeHeight = null;
			seriesHeightAVL = seriesHeightBST = seriesHeightSplay = seriesNodesAVL = seriesNodesBST = seriesNodesSplay = cummulativeNodesAVL = cummulativeNodesBST = cummulativeNodesSplay = null;
			// Zero rather than the field default of 1, so an unselected tree reports a maximum of
			// 0.
			maxavlHeight = maxbstHeight = maxsplayHeight = 0;
			maxavlVisited = maxbstVisited = maxsplayVisited = 0;
			// New arrays on each click leave unset cells at 0.0; in an insert-only run, for
			// example, the lookup and deletion rows stay 0.
			outputdata = new double[5][3];
			extradata = new double[6];
			// The view falls back to the overall analysis on each run, both in the combo box and
			// in TreePanel.
			menu.setSelectedIndex(0);
			treePanel.setMenuSelectedIndex(0);
			treePanel.setimages(null, null, null);

			// In this file only analyse registers this listener, so the test holds for every event
			// it receives.
			if (e.getSource() == analyse) {

				// The checks run in a fixed order and stop at the first failure: trees, then node
				// count, then workload. Each failure appends one red line to the history.
				if (!bstCheckBox.isSelected() && !avlCheckBox.isSelected()
						&& !splayCheckBox.isSelected()) {
					// If the trees are not selected and if we are trying to
					// perform analysis on it
					try {
						doc.insertString(doc.getLength(),
								"select trees for analysis.\n", ERROR_STYLE);
					} catch (BadLocationException e1) {
						e1.printStackTrace();
					}
				} else {

					// Only an empty string is caught here; text that is not an integer reaches
					// parseInt below.
					if (numberNodes.getText().compareTo("") == 0) {
						// If the number of nodes is blank and the analyse
						// button is
						// pressed
						try {
							doc.insertString(doc.getLength(),
									"enter number of nodes for analysis.\n",
									ERROR_STYLE);
						} catch (BadLocationException e1) {
							e1.printStackTrace();
						}
					}

					else {
						// If the operation for analysis is not selected
						if (!(serialinsert.isSelected())
								&& !(randominsert.isSelected())
								&& !(serialinsertsearch.isSelected())
								&& !(randominsertsearch.isSelected())
								&& !(serialinsertdelete.isSelected())
								&& !(randominsertdelete.isSelected())) {
							// Print message saying enter the required details.
							try {
								doc.insertString(doc.getLength(),
										"select an operation for analysis.\n",
										ERROR_STYLE);
							} catch (BadLocationException e1) {
								e1.printStackTrace();
							}
						} // operation selected

						else {

							// Reached only when a tree, a non-empty node count and one workload
							// are all present.
							paramcheck = true;
						}

					}

				}

				// All the checks done only now the analysis has to be done
				double input = 0, count = -1;

				// check if the text it contains is not blank and it is number >
				// 0
				if (paramcheck) {
					// Integer.parseInt throws NumberFormatException for text such as "ten" or
					// "1.5", and the exception propagates out of this handler.
					input = Integer.parseInt(numberNodes.getText());
					// if no of nodes is less than 1
					if (input < 1) {
						// unenable parameters
						paramcheck = false;
						// Print message saying enter the required details.
						try {
							doc.insertString(doc.getLength(),
									"enter a value > 0 in number of nodes for  analysis.\n",
									ERROR_STYLE);
						} catch (BadLocationException e1) {
							e1.printStackTrace();
						}
					}
				}
				// if all the required params are in place
				// we have to check if the rotation details and similar stuff
				// to display
				if (paramcheck) {

					// The flag is used up here, so the next click checks everything again.
					paramcheck = false;

					// count holds n as a double, so divisions such as heightsum / count are
					// floating point: heights summing to 5 over 3 inserts give about 1.667.
					count = input;

					// No serial button is selected, and the checks guarantee one button is, so
					// this branch covers the three random workloads. generateRandomLists(1, n)
					// first fills actualList with a shuffle of 1 to n.
					if (!(serialinsert.isSelected())
							&& !(serialinsertsearch.isSelected())
							&& !(serialinsertdelete.isSelected())) {
						// generate the random number lists.

						generateRandomLists(1, (int) input);

						// Insert only: each selected tree receives the keys of actualList in the
						// same order, so the three trees see identical input.
						if (randominsert.isSelected()) {

							if (avlCheckBox.isSelected()) {

								// heightsum and tempsubtract are shared fields that every tree
								// block reuses, so each block must zero them before its loop.
								heightsum = 0;
								maxavlHeight = 0;
								tempsubtract = 0;
								maxavlVisited = 0;
								// One slot per insertion.
								avlTreeHeight = new int[(int) count];
								avlNodesVisited = new int[(int) count];

								// New series replace the nulls set at the top of the handler, and
								// that is what makes this tree appear in the charts.
								seriesHeightAVL = new XYSeries("AVL Tree");
								seriesNodesAVL = new XYSeries("AVL Tree");
								cummulativeNodesAVL = new XYSeries("AVL Tree");

								// A new tree for each run, so the heights and counters reflect
								// only this run's keys.
								avl = new AVLTree();

								// New counters are attached before any insert. The insertion
								// counter gives the nodes visited, the rotation counters feed
								// extradata, and LinksChanged feeds row 4.
								avl.AVLInsertion = new Counter("AVL Insertion",
										Integer.MAX_VALUE);
								avl.AVLSingleRotation = new Counter(
										"Single Rotations", Integer.MAX_VALUE);
								avl.AVLDoubleRotation = new Counter(
										"Double Rotations", Integer.MAX_VALUE);
								avl.LinksChanged = new Counter("Links Changed",
										Integer.MAX_VALUE);
								exectime = 0;
								totaltime = 0;

								// actualList.size() equals n, so indexes 0 to n-1 fill the arrays
								// exactly.
								for (int i = 0; i < actualList.size(); i++) {

									// Only the insert call is timed; reading heights and counters
									// happens outside the measured span.
									exectime = System.nanoTime();
									avl.insert(actualList.get(i),
											actualList.get(i));
									exectime = System.nanoTime() - exectime;

									totaltime += exectime;
									// getLevels is read after the insert, so the recorded height
									// includes key i.
									heightsum += avl.getLevels();

									avlTreeHeight[i] = avl.getLevels();
									// x is i + 1, so the first insertion plots at operation 1.
									seriesHeightAVL.add(i + 1, avl.getLevels());

									if (avlTreeHeight[i] > maxavlHeight) {
										maxavlHeight = avlTreeHeight[i];
									}

									// The cost of this insert is how much the counter grew since
									// the last one: totals of 1, 3 and 6 after three inserts give
									// 1, 2 and 3 nodes visited.
									avlNodesVisited[i] = avl.AVLInsertion
											.value()
											- tempsubtract;

									seriesNodesAVL.add(i + 1,
											avlNodesVisited[i]);

									// The cumulative series plots the raw counter total, which is
									// 1, 3, 6 in the example above.
									cummulativeNodesAVL.add(i + 1, avl.AVLInsertion.value());

									// Saved for the next iteration's difference.
									tempsubtract = avl.AVLInsertion.value();

									if (avlNodesVisited[i] > maxavlVisited) {
										maxavlVisited = avlNodesVisited[i];
									}

								}

								// Average nodes visited per insert: a total of 6 over n = 3 gives
								// 2.0.
								double avg = avl.AVLInsertion.value() / count;
								outputdata[0][0] = avg;
								// Mean height over the insertion phase.
								outputdata[3][0] = heightsum / count;
								outputdata[4][0] = avl.LinksChanged.value();

								// Rotation counts are read after all inserts, so they are run
								// totals.
								extradata[0] = avl.AVLSingleRotation.value();
								extradata[1] = avl.AVLDoubleRotation.value();

							}
							// The BST block repeats the AVL steps with BSTInsertion. It installs
							// no rotation counters, so it writes nothing to extradata.
							if (bstCheckBox.isSelected()) {

								heightsum = 0;
								maxbstHeight = 0;
								maxbstVisited = 0;
								tempsubtract = 0;
								bstNodesVisited = new int[(int) count];
								bstTreeHeight = new int[(int) count];

								seriesHeightBST = new XYSeries("BST");
								seriesNodesBST = new XYSeries("BST");
								cummulativeNodesBST = new XYSeries("BST");

								// A new BinTreePanel, built around a new TreeApplet, provides the
								// bst that this run fills.
								bintreePanel = new BinTreePanel(new TreeApplet());
								// Only the insertion and links-changed counters are installed for
								// this workload.
								bintreePanel.bst.BSTInsertion = new Counter(
										"BST Insertion", Integer.MAX_VALUE);
								bintreePanel.bst.LinksChanged = new Counter(
										"Links Changed", Integer.MAX_VALUE);
								exectime = 0;
								totaltime = 0;

								for (int i = 0; i < actualList.size(); i++) {

									exectime = System.nanoTime();
									bintreePanel.bst.insert(
											actualList.get(i),
											actualList.get(i));
									exectime = System.nanoTime() - exectime;

									totaltime += exectime;
									heightsum += bintreePanel.bst.getLevels();

									bstTreeHeight[i] = bintreePanel.bst.getLevels();
									seriesHeightBST.add(i + 1,
											(bintreePanel.bst.getLevels()));

									if (bstTreeHeight[i] > maxbstHeight) {
										maxbstHeight = bstTreeHeight[i];
									}

									// Same counter difference as in the AVL loop, here on
									// BSTInsertion.
									bstNodesVisited[i] = bintreePanel.bst.BSTInsertion
											.value()
											- tempsubtract;

									seriesNodesBST.add(i + 1,
											bstNodesVisited[i]);

									// Cumulative number of nodes visited in
									// BST
									cummulativeNodesBST.add(
											i + 1,
											bintreePanel.bst.BSTInsertion
													.value());
									tempsubtract = bintreePanel.bst.BSTInsertion
											.value();

									if (bstNodesVisited[i] > maxbstVisited) {
										maxbstVisited = bstNodesVisited[i];
									}

								}

								// Written to column 1 of outputdata, the BST column.
								double avg = bintreePanel.bst.BSTInsertion
										.value()
										/ count;
								outputdata[0][1] = avg;
								outputdata[3][1] = heightsum / count;
								outputdata[4][1] = bintreePanel.bst.LinksChanged
										.value();

							}

							// The splay block follows the same pattern, and its rotation totals go
							// to extradata slots 2 to 4.
							if (splayCheckBox.isSelected()) {

								heightsum = 0;
								maxsplayHeight = 0;
								tempsubtract = 0;
								maxsplayVisited = 0;
								splayNodesVisited = new int[(int) count];
								splayTreeHeight = new int[(int) count];

								seriesHeightSplay = new XYSeries("Splay Tree");
								seriesNodesSplay = new XYSeries("Splay Tree");
								cummulativeNodesSplay = new XYSeries(
										"Splay Tree");

								splayTree = new SplayTree();

								splayTree.SplayInsertion = new Counter(
										"Splay Insertion", Integer.MAX_VALUE);
								splayTree.SingleRotation = new Counter(
										"Single Rotation", Integer.MAX_VALUE);
								splayTree.ZigZigRotation = new Counter(
										"ZigZig Rotation", Integer.MAX_VALUE);
								splayTree.ZigZagRotation = new Counter(
										"ZigZag Rotation", Integer.MAX_VALUE);
								splayTree.LinksChanged = new Counter(
										"Links Changed", Integer.MAX_VALUE);

								exectime = 0;
								totaltime = 0;

								for (int i = 0; i < actualList.size(); i++) {

									exectime = System.nanoTime();
									splayTree.insert(
											actualList.get(i),
											actualList.get(i));
									exectime = System.nanoTime() - exectime;

									totaltime += exectime;
									heightsum += splayTree.getLevels();

									splayTreeHeight[i] = splayTree.getLevels();
									seriesHeightSplay.add(i + 1,
											(splayTree.getLevels()));

									// maxsplayHeight keeps the largest height seen anywhere in the
									// loop, not the final height.
									if (splayTreeHeight[i] > maxsplayHeight) {
										maxsplayHeight = splayTreeHeight[i];
									}

									splayNodesVisited[i] = splayTree.SplayInsertion
											.value()
											- tempsubtract;
									seriesNodesSplay.add(i + 1,
											splayNodesVisited[i]);

									cummulativeNodesSplay.add(
											i + 1,
											splayTree.SplayInsertion
													.value());

									tempsubtract = splayTree.SplayInsertion
											.value();

									if (splayNodesVisited[i] > maxsplayVisited) {
										maxsplayVisited = splayNodesVisited[i];
									}
								}

								double avg = splayTree.SplayInsertion.value()
										/ count;
								outputdata[0][2] = avg;
								outputdata[3][2] = heightsum / count;
								outputdata[4][2] = splayTree.LinksChanged
										.value();

								// Splay rotation totals by kind go to slots 2, 3 and 4.
								extradata[2] = splayTree.SingleRotation.value();
								extradata[3] = splayTree.ZigZigRotation.value();
								extradata[4] = splayTree.ZigZagRotation.value();

							}

						}

						else if (randominsertsearch.isSelected()) {
							// Random selectable instances generated.
							initializeRandomLookupList();

							// Random search: n inserts from actualList, then n finds over
							// randomLookupList, which initializeRandomLookupList has just built.
							// Its picks can repeat a key, and every picked key comes from
							// actualList.
							if (avlCheckBox.isSelected()) {

								heightsum = 0;
								maxavlHeight = 0;
								tempsubtract = 0;
								maxavlVisited = 0;
								// Two slots per key: indexes 0 to n-1 hold the insertion results,
								// and n to 2n-1 hold the lookup results.
								avlTreeHeight = new int[(int) count * 2];
								avlNodesVisited = new int[(int) count * 2];

								seriesHeightAVL = new XYSeries("AVL Tree");
								seriesNodesAVL = new XYSeries("AVL Tree");
								cummulativeNodesAVL = new XYSeries("AVL Tree");

								avl = new AVLTree();

								avl.AVLInsertion = new Counter("AVL Insertion",
										Integer.MAX_VALUE);
								// AVLLookup counts the work done by find, kept apart from
								// AVLInsertion so the two phases are averaged separately.
								avl.AVLLookup = new Counter("AVL Lookup",
										Integer.MAX_VALUE);
								avl.AVLSingleRotation = new Counter(
										"Single Rotations", Integer.MAX_VALUE);
								avl.AVLDoubleRotation = new Counter(
										"Double Rotations", Integer.MAX_VALUE);
								avl.LinksChanged = new Counter("Links Changed",
										Integer.MAX_VALUE);

								exectime = 0;
								totaltime = 0;
								// totaltime1 collects lookup time separately from insertion time.
								totaltime1 = 0;

								for (int i = 0; i < actualList.size(); i++) {

									exectime = System.nanoTime();
									avl.insert(actualList.get(i),
											actualList.get(i));
									exectime = System.nanoTime() - exectime;

									totaltime += exectime;
									heightsum += avl.getLevels();

									avlTreeHeight[i] = avl.getLevels();
									seriesHeightAVL.add(i + 1, avl.getLevels());

									if (avlTreeHeight[i] > maxavlHeight) {
										maxavlHeight = avlTreeHeight[i];
									}

									avlNodesVisited[i] = avl.AVLInsertion
											.value()
											- tempsubtract;

									seriesNodesAVL.add(i + 1,
											avlNodesVisited[i]);

									cummulativeNodesAVL.add(i + 1, avl.AVLInsertion.value());

									tempsubtract = avl.AVLInsertion.value();

									if (avlNodesVisited[i] > maxavlVisited) {
										maxavlVisited = avlNodesVisited[i];
									}

								}

								// The lookup counter starts its own chain of differences, so the
								// saved total must restart at 0 rather than at the insertion
								// total.
								tempsubtract = 0;

								// randomLookupList has n entries, so this loop fills the upper
								// half of both arrays.
								for (int i = 0; i < randomLookupList.size(); i++) {
									exectime = System.nanoTime();
									avl.find(randomLookupList
											.get(i));
									exectime = System.nanoTime() - exectime;

									// Offsetting by n places lookup i after the inserts: with n =
									// 4, lookup 0 lands at index 4 and plots at x = 5. The AVL
									// height maximum is not touched in this loop, so it reflects
									// the insertion phase.
									avlTreeHeight[i + (int) count] = avl
											.getLevels();
									seriesHeightAVL.add(i + (int) count + 1,
											avl.getLevels());

									// The cost of this find is the growth of AVLLookup since the
									// previous find.
									avlNodesVisited[i + (int) count] = avl.AVLLookup
											.value()
											- tempsubtract;

									seriesNodesAVL.add(i + (int) count + 1,
											avlNodesVisited[i + (int) count]);

									// Adding the insertion total makes the cumulative curve
									// continue from where insertion ended: an insertion total of
									// 10 and lookup totals of 2 and 5 give 12 and 15.
									cummulativeNodesAVL.add(i + (int) count + 1,
											avl.AVLInsertion.value()
													+ avl.AVLLookup.value());

									tempsubtract = avl.AVLLookup.value();
									totaltime1 += exectime;

								}

								// Both averages divide by n, because each phase performs exactly n
								// operations.
								double avg1 = avl.AVLInsertion.value() / count;
								double avg = avl.AVLLookup.value() / count;

								outputdata[0][0] = avg1;
								// Row 1 holds the average lookup cost; row 2 stays 0 in a search
								// workload.
								outputdata[1][0] = avg;
								outputdata[3][0] = heightsum / count;
								outputdata[4][0] = avl.LinksChanged.value();

								extradata[0] = avl.AVLSingleRotation.value();
								extradata[1] = avl.AVLDoubleRotation.value();
							}

							if (bstCheckBox.isSelected()) {

								heightsum = 0;
								maxbstHeight = 0;
								maxbstVisited = 0;
								tempsubtract = 0;
								bstNodesVisited = new int[2 * (int) count];
								bstTreeHeight = new int[2 * (int) count];

								seriesHeightBST = new XYSeries("BST ");
								seriesNodesBST = new XYSeries("BST ");
								cummulativeNodesBST = new XYSeries("BST");

								// As in the insert-only branch, the BST comes from a new
								// BinTreePanel.
								bintreePanel = new BinTreePanel(new TreeApplet());
								bintreePanel.bst.BSTInsertion = new Counter(
										"BST Insertion", Integer.MAX_VALUE);
								bintreePanel.bst.BSTLookup = new Counter(
										"BST Lookup", Integer.MAX_VALUE);
								bintreePanel.bst.LinksChanged = new Counter(
										"Links Changed", Integer.MAX_VALUE);
								exectime = totaltime = totaltime1 = 0;

								for (int i = 0; i < actualList.size(); i++) {

									exectime = System.nanoTime();
									bintreePanel.bst.insert(
											actualList.get(i),
											actualList.get(i));
									exectime = System.nanoTime() - exectime;

									totaltime += exectime;
									heightsum += bintreePanel.bst.getLevels();

									bstTreeHeight[i] = bintreePanel.bst.getLevels();
									seriesHeightBST.add(i + 1,
											(bintreePanel.bst.getLevels()));

									if (bstTreeHeight[i] > maxbstHeight) {
										maxbstHeight = bstTreeHeight[i];
									}

									bstNodesVisited[i] = bintreePanel.bst.BSTInsertion
											.value()
											- tempsubtract;

									seriesNodesBST.add(i + 1,
											bstNodesVisited[i]);

									// Cummulative visits to the nodes
									cummulativeNodesBST.add(
											i + 1,
											bintreePanel.bst.BSTInsertion
													.value());

									tempsubtract = bintreePanel.bst.BSTInsertion
											.value();

									if (bstNodesVisited[i] > maxbstVisited) {
										maxbstVisited = bstNodesVisited[i];
									}
								}

								// Restart the differences for BSTLookup.
								tempsubtract = 0;

								for (int i = 0; i < randomLookupList.size(); i++) {
									exectime = System.nanoTime();
									// In the random workloads, lookups and inserts go straight to
									// the bst held by the panel.
									bintreePanel.bst
											.find(randomLookupList
													.get(i));
									exectime = System.nanoTime() - exectime;

									totaltime1 += exectime;

									// i + (int) count turns n back into an int for array indexing,
									// while the series calls below add the double count directly.
									bstTreeHeight[i + (int) count] = bintreePanel.bst.getLevels();
									seriesHeightBST.add(i + count + 1,
											(bintreePanel.bst.getLevels()));

									bstNodesVisited[i + (int) count] = bintreePanel.bst.BSTLookup
											.value()
											- tempsubtract;

									seriesNodesBST.add(i + count + 1,
											bstNodesVisited[i + (int) count]);

									// The cumulative BST cost continues from the insertion total,
									// as it does for AVL.
									cummulativeNodesBST.add(i + count + 1,
											bintreePanel.bst.BSTInsertion
													.value()
													+ bintreePanel.bst.BSTLookup
															.value());
									tempsubtract = bintreePanel.bst.BSTLookup
											.value();

								}

								double avg1 = bintreePanel.bst.BSTInsertion
										.value()
										/ count;
								double avg = bintreePanel.bst.BSTLookup.value()
										/ count;

								outputdata[0][1] = avg1;
								outputdata[1][1] = avg;
								outputdata[3][1] = heightsum / count;
								outputdata[4][1] = bintreePanel.bst.LinksChanged
										.value();

							}

							if (splayCheckBox.isSelected()) {

								heightsum = 0;
								maxsplayHeight = 0;
								tempsubtract = 0;
								maxsplayVisited = 0;
								// Two slots per key, as in the AVL search block.
								splayNodesVisited = new int[2 * (int) count];
								splayTreeHeight = new int[2 * (int) count];

								seriesHeightSplay = new XYSeries("Splay Tree");
								seriesNodesSplay = new XYSeries("Splay Tree");
								cummulativeNodesSplay = new XYSeries(
										"Splay Tree");

								splayTree = new SplayTree();

								splayTree.SplayInsertion = new Counter(
										"Splay Insertion", Integer.MAX_VALUE);
								splayTree.SplayLookup = new Counter(
										"Splay Lookup", Integer.MAX_VALUE);
								splayTree.SingleRotation = new Counter(
										"Single Rotation", Integer.MAX_VALUE);
								splayTree.ZigZigRotation = new Counter(
										"ZigZig Rotation", Integer.MAX_VALUE);
								splayTree.ZigZagRotation = new Counter(
										"ZigZag Rotation", Integer.MAX_VALUE);
								splayTree.LinksChanged = new Counter(
										"Links Changed", Integer.MAX_VALUE);

								exectime = totaltime = totaltime1 = 0;

								for (int i = 0; i < actualList.size(); i++) {

									exectime = System.nanoTime();
									splayTree.insert(
											actualList.get(i),
											actualList.get(i));
									exectime = System.nanoTime() - exectime;

									totaltime += exectime;
									heightsum += splayTree.getLevels();

									splayTreeHeight[i] = splayTree.getLevels();

									seriesHeightSplay.add(i + 1,
											(splayTree.getLevels()));

									if (splayTreeHeight[i] > maxsplayHeight) {
										maxsplayHeight = splayTreeHeight[i];
									}

									splayNodesVisited[i] = splayTree.SplayInsertion
											.value()
											- tempsubtract;

									seriesNodesSplay.add(i + 1,
											splayNodesVisited[i]);

									cummulativeNodesSplay.add(
											i + 1,
											splayTree.SplayInsertion
													.value());

									tempsubtract = splayTree.SplayInsertion
											.value();

									if (splayNodesVisited[i] > maxsplayVisited) {
										maxsplayVisited = splayNodesVisited[i];
									}

								}

								// Restart the differences for SplayLookup.
								tempsubtract = 0;

								for (int i = 0; i < randomLookupList.size(); i++) {
									exectime = System.nanoTime();
									splayTree
											.find(randomLookupList
													.get(i));
									exectime = System.nanoTime() - exectime;

									totaltime1 += exectime;

									splayTreeHeight[i + (int) count] = splayTree.getLevels();
									seriesHeightSplay.add(i + count + 1,
											(splayTree.getLevels()));

									// Height is read again after each find and checked against
									// maxsplayHeight, so the splay maximum covers both phases,
									// unlike the AVL and BST blocks in this branch.
									if (splayTreeHeight[i + (int) count] > maxsplayHeight) {
										maxsplayHeight = splayTreeHeight[i + (int) count];
									}

									// The cost of one find is the growth of SplayLookup since the
									// previous find.
									splayNodesVisited[i + (int) count] = splayTree.SplayLookup
											.value()
											- tempsubtract;

									seriesNodesSplay.add(i + count + 1,
											splayNodesVisited[i + (int) count]);

									// Cumulative splay cost: the insertion total plus the lookups
									// so far.
									cummulativeNodesSplay.add(i + count + 1,
											splayTree.SplayInsertion.value()
													+ splayTree.SplayLookup
															.value());
									tempsubtract = splayTree.SplayLookup
											.value();

									// The visit maximum also spans both phases for the splay tree.
									if (splayNodesVisited[i + (int) count] > maxsplayVisited) {
										maxsplayVisited = splayNodesVisited[i
												+ (int) count];
									}
								}

								double avg1 = splayTree.SplayInsertion.value()
										/ count;
								double avg = splayTree.SplayLookup.value()
										/ count;

								outputdata[0][2] = avg1;
								outputdata[1][2] = avg;
								outputdata[3][2] = heightsum / count;
								outputdata[4][2] = splayTree.LinksChanged
										.value();

								// These totals are read after both loops, so they include any
								// rotations counted during the lookups.
								extradata[2] = splayTree.SingleRotation.value();
								extradata[3] = splayTree.ZigZigRotation.value();
								extradata[4] = splayTree.ZigZagRotation.value();

							}

						} else if (randominsertdelete.isSelected()) {

							// The delete workload draws its targets the same way, so a key can be
							// picked twice; the second pick then names a key that an earlier step
							// already removed.
							initializeRandomLookupList();
							// same as above instead of search particular
							// operation called is delete

							if (avlCheckBox.isSelected()) {

								heightsum = 0;
								maxavlHeight = 0;
								tempsubtract = 0;
								maxavlVisited = 0;
								// Insertion results go in 0 to n-1, removal results in n to 2n-1.
								avlTreeHeight = new int[(int) count * 2];
								avlNodesVisited = new int[(int) count * 2];

								seriesHeightAVL = new XYSeries("AVL Tree");
								seriesNodesAVL = new XYSeries("AVL Tree");
								cummulativeNodesAVL = new XYSeries("AVL Tree");

								avl = new AVLTree();

								avl.AVLInsertion = new Counter("AVL Insertion",
										Integer.MAX_VALUE);
								// AVLDeletion measures the removal phase; AVLLookup is not
								// installed for this workload.
								avl.AVLDeletion = new Counter("AVL Deletion",
										Integer.MAX_VALUE);
								avl.AVLSingleRotation = new Counter(
										"Single Rotations", Integer.MAX_VALUE);
								avl.AVLDoubleRotation = new Counter(
										"Double Rotations", Integer.MAX_VALUE);
								avl.LinksChanged = new Counter("Links Changed",
										Integer.MAX_VALUE);
								exectime = 0;
								totaltime = 0;
								totaltime1 = 0;

								for (int i = 0; i < actualList.size(); i++) {

									exectime = System.nanoTime();
									avl.insert(actualList.get(i),
											actualList.get(i));
									exectime = System.nanoTime() - exectime;

									totaltime += exectime;
									heightsum += avl.getLevels();

									avlTreeHeight[i] = avl.getLevels();
									seriesHeightAVL.add(i + 1, avlTreeHeight[i]);

									if (avlTreeHeight[i] > maxavlHeight) {
										maxavlHeight = avlTreeHeight[i];
									}

									avlNodesVisited[i] = avl.AVLInsertion
											.value()
											- tempsubtract;

									seriesNodesAVL.add(i + 1,
											avlNodesVisited[i]);

									cummulativeNodesAVL.add(i + 1, avl.AVLInsertion.value());

									tempsubtract = avl.AVLInsertion.value();

									if (avlNodesVisited[i] > maxavlVisited) {
										maxavlVisited = avlNodesVisited[i];
									}

								}

								tempsubtract = 0;
								// Removals follow the order of randomLookupList, and the height is
								// read after each one, so the height series tracks the tree as
								// keys leave.
								for (int i = 0; i < randomLookupList.size(); i++) {
									exectime = System.nanoTime();
									avl.remove(randomLookupList
											.get(i));
									exectime = System.nanoTime() - exectime;

									avlTreeHeight[i + (int) count] = avl
											.getLevels();
									seriesHeightAVL
											.add(i + (int) count + 1,
													avlTreeHeight[i + (int) count]);

									// The cost of one removal is the growth of AVLDeletion since
									// the previous removal.
									avlNodesVisited[i + (int) count] = avl.AVLDeletion
											.value()
											- tempsubtract;

									seriesNodesAVL.add(i + (int) count + 1,
											avlNodesVisited[i + (int) count]);

									// The cumulative curve adds the running deletion total to the
									// final insertion total.
									cummulativeNodesAVL.add(i + count + 1,
											avl.AVLInsertion.value()
													+ avl.AVLDeletion.value());

									tempsubtract = avl.AVLDeletion.value();
									totaltime1 += exectime;

								}

								double avg1 = avl.AVLInsertion.value() / count;
								// The deletion average goes to row 2, and row 1 stays 0.
								double avg = avl.AVLDeletion.value() / count;

								outputdata[0][0] = avg1;
								outputdata[2][0] = avg;
								outputdata[3][0] = heightsum / count;
								outputdata[4][0] = avl.LinksChanged.value();

								extradata[0] = avl.AVLSingleRotation.value();
								extradata[1] = avl.AVLDoubleRotation.value();

							}

							if (bstCheckBox.isSelected()) {

								heightsum = 0;
								maxbstHeight = 0;
								maxbstVisited = 0;
								tempsubtract = 0;
								bstNodesVisited = new int[2 * (int) count];
								bstTreeHeight = new int[2 * (int) count];

								seriesHeightBST = new XYSeries("BST");
								seriesNodesBST = new XYSeries("BST");
								cummulativeNodesBST = new XYSeries("BST");

								// A new panel and bst for the delete run.
								bintreePanel = new BinTreePanel(new TreeApplet());
								bintreePanel.bst.BSTInsertion = new Counter(
										"BST Insertion", Integer.MAX_VALUE);

								bintreePanel.bst.BSTDeletion = new Counter(
										"BST Deletion", Integer.MAX_VALUE);

								bintreePanel.bst.LinksChanged = new Counter(
										"Links Changed", Integer.MAX_VALUE);

								exectime = totaltime = totaltime1 = 0;

								for (int i = 0; i < actualList.size(); i++) {

									exectime = System.nanoTime();
									bintreePanel.bst.insert(
											actualList.get(i),
											actualList.get(i));
									exectime = System.nanoTime() - exectime;

									totaltime += exectime;
									heightsum += bintreePanel.bst.getLevels();

									bstTreeHeight[i] = bintreePanel.bst.getLevels();
									seriesHeightBST
											.add(i + 1,
													(bintreePanel.bst.getLevels()));

									if (bstTreeHeight[i] > maxbstHeight) {
										maxbstHeight = bstTreeHeight[i];
									}

									bstNodesVisited[i] = bintreePanel.bst.BSTInsertion
											.value()
											- tempsubtract;

									seriesNodesBST.add(i + 1,
											bstNodesVisited[i]);

									cummulativeNodesBST.add(i + 1, bintreePanel.bst.BSTInsertion.value());
									tempsubtract = bintreePanel.bst.BSTInsertion.value();

									if (bstNodesVisited[i] > maxbstVisited) {
										maxbstVisited = bstNodesVisited[i];
									}

								}

								tempsubtract = 0;

								// BST removals follow randomLookupList order and are timed into
								// totaltime1.
								for (int i = 0; i < randomLookupList.size(); i++) {
									exectime = System.nanoTime();
									bintreePanel.bst
											.remove(randomLookupList
													.get(i));
									exectime = System.nanoTime() - exectime;

									totaltime1 += exectime;

									bstTreeHeight[i + (int) count] = bintreePanel.bst.getLevels();
									seriesHeightBST.add(i + count + 1,
											(bintreePanel.bst.getLevels()));

									// Per-removal cost taken from BSTDeletion, with tempsubtract
									// restarted at 0 above.
									bstNodesVisited[i + (int) count] = bintreePanel.bst.BSTDeletion
											.value()
											- tempsubtract;

									seriesNodesBST
											.add(i + (int) count + 1,
													bstNodesVisited[i + (int) count]);
									cummulativeNodesBST.add(i + count + 1, bintreePanel.bst.BSTInsertion.value()
													+ bintreePanel.bst.BSTDeletion
															.value());
									tempsubtract = bintreePanel.bst.BSTDeletion
											.value();

								}

								double avg1 = bintreePanel.bst.BSTInsertion
										.value()
										/ count;
								double avg = bintreePanel.bst.BSTDeletion.value()
										/ count;

								outputdata[0][1] = avg1;
								outputdata[2][1] = avg;
								outputdata[3][1] = heightsum / count;
								outputdata[4][1] = bintreePanel.bst.LinksChanged
										.value();

							}

							if (splayCheckBox.isSelected()) {

								heightsum = 0;
								maxsplayHeight = 0;
								tempsubtract = 0;
								maxsplayVisited = 0;
								splayNodesVisited = new int[2 * (int) count];
								splayTreeHeight = new int[2 * (int) count];

								seriesHeightSplay = new XYSeries("Splay Tree");
								seriesNodesSplay = new XYSeries("Splay Tree");
								cummulativeNodesSplay = new XYSeries(
										"Splay Tree");

								// New splay tree for the delete run, with a deletion counter in
								// place of the lookup counter.
								splayTree = new SplayTree();

								splayTree.SplayInsertion = new Counter(
										"Splay Insertion", Integer.MAX_VALUE);

								splayTree.SplayDeletion = new Counter(
										"Splay Deletion", Integer.MAX_VALUE);

								splayTree.SingleRotation = new Counter(
										"Single Rotation", Integer.MAX_VALUE);
								splayTree.ZigZigRotation = new Counter(
										"ZigZig Rotation", Integer.MAX_VALUE);
								splayTree.ZigZagRotation = new Counter(
										"ZigZag Rotation", Integer.MAX_VALUE);
								splayTree.LinksChanged = new Counter(
										"Links Changed", Integer.MAX_VALUE);

								exectime = totaltime = totaltime1 = 0;

								for (int i = 0; i < actualList.size(); i++) {

									exectime = System.nanoTime();
									splayTree.insert(
											actualList.get(i),
											actualList.get(i));
									exectime = System.nanoTime() - exectime;

									totaltime += exectime;
									heightsum += splayTree.getLevels();

									splayTreeHeight[i] = splayTree.getLevels();
									seriesHeightSplay.add(i + 1,
											(splayTree.getLevels()));

									if (splayTreeHeight[i] > maxsplayHeight) {
										maxsplayHeight = splayTreeHeight[i];
									}

									splayNodesVisited[i] = splayTree.SplayInsertion
											.value()
											- tempsubtract;

									seriesNodesSplay.add(i + 1,
											splayNodesVisited[i]);

									cummulativeNodesSplay.add(
											i + 1,
											splayTree.SplayInsertion
													.value());
									tempsubtract = splayTree.SplayInsertion
											.value();

									if (splayNodesVisited[i] > maxsplayVisited) {
										maxsplayVisited = splayNodesVisited[i];
									}

								}

								tempsubtract = 0;

								// Splay removals follow randomLookupList order; the height and the
								// maxima are updated after each one.
								for (int i = 0; i < randomLookupList.size(); i++) {
									exectime = System.nanoTime();
									splayTree
											.remove(randomLookupList
													.get(i));
									exectime = System.nanoTime() - exectime;

									totaltime1 += exectime;

									splayTreeHeight[i + (int) count] = splayTree.getLevels();
									seriesHeightSplay.add(i + count + 1,
											(splayTree.getLevels()));

									if (splayTreeHeight[i + (int) count] > maxsplayHeight) {
										maxsplayHeight = splayTreeHeight[i + (int) count];
									}

									// The cost of one removal is the growth of SplayDeletion since
									// the previous removal.
									splayNodesVisited[i + (int) count] = splayTree.SplayDeletion
											.value()
											- tempsubtract;
									seriesNodesSplay
											.add(i + (int) count + 1,
													splayNodesVisited[i + (int) count]);
									cummulativeNodesSplay.add(i + count + 1,
											splayTree.SplayInsertion.value()
													+ splayTree.SplayDeletion
															.value());

									tempsubtract = splayTree.SplayDeletion
											.value();

									if (splayNodesVisited[i + (int) count] > maxsplayVisited) {
										maxsplayVisited = splayNodesVisited[i
												+ (int) count];
									}
								}

								double avg1 = splayTree.SplayInsertion.value()
										/ count;
								double avg = splayTree.SplayDeletion.value()
										/ count;

								outputdata[0][2] = avg1;
								outputdata[2][2] = avg;
								outputdata[3][2] = heightsum / count;
								outputdata[4][2] = splayTree.LinksChanged
										.value();

								// Read after the removal phase, so these totals include any
								// rotations counted while removing.
								extradata[2] = splayTree.SingleRotation.value();
								extradata[3] = splayTree.ZigZigRotation.value();
								extradata[4] = splayTree.ZigZagRotation.value();

							}

						}
					} // serial insert
					else if (serialinsert.isSelected()) {

						// Serial insert: the keys 1, 2, ..., n in ascending order, the same for
						// every tree, so the results show each tree on sorted input.
						if (avlCheckBox.isSelected()) {

							heightsum = 0;
							maxavlHeight = 0;
							tempsubtract = 0;
							maxavlVisited = 0;
							// Sized by input, which equals count here.
							avlTreeHeight = new int[(int) input];
							avlNodesVisited = new int[(int) input];

							seriesHeightAVL = new XYSeries("AVL Tree");
							seriesNodesAVL = new XYSeries("AVL Tree");
							cummulativeNodesAVL = new XYSeries("AVL Tree");
							avl = new AVLTree();

							avl.AVLInsertion = new Counter("AVL Insertion",
									Integer.MAX_VALUE);
							avl.AVLSingleRotation = new Counter(
									"Single Rotations", Integer.MAX_VALUE);
							avl.AVLDoubleRotation = new Counter(
									"Double Rotations", Integer.MAX_VALUE);
							avl.LinksChanged = new Counter("Links Changed",
									Integer.MAX_VALUE);

							exectime = 0;
							totaltime = 0;

							// i indexes the arrays from 0, while insertcount serves as both key
							// and x value from 1; the two stay one apart.
							int i = 0;
							for (int insertcount = 1; insertcount <= input; insertcount++) {

								exectime = System.nanoTime();
								// Key and value are both insertcount.
								avl.insert(insertcount, insertcount);
								exectime = System.nanoTime() - exectime;

								totaltime += exectime;
								heightsum += avl.getLevels();

								avlTreeHeight[i] = avl.getLevels();
								seriesHeightAVL.add(insertcount, avl.getLevels());
								if (avlTreeHeight[i] > maxavlHeight) {
									maxavlHeight = avlTreeHeight[i];
								}

								avlNodesVisited[i] = avl.AVLInsertion.value()
										- tempsubtract;

								seriesNodesAVL.add(insertcount,
										avlNodesVisited[i]);
								cummulativeNodesAVL.add(insertcount, avl.AVLInsertion.value());
								tempsubtract = avl.AVLInsertion.value();

								if (avlNodesVisited[i] > maxavlVisited) {
									maxavlVisited = avlNodesVisited[i];
								}
								i++;

							}
							// Dividing by input here and by count elsewhere gives the same value,
							// because count was set from input.
							double avg = avl.AVLInsertion.value() / input;
							outputdata[0][0] = avg;
							outputdata[3][0] = heightsum / input;
							outputdata[4][0] = avl.LinksChanged.value();

							extradata[0] = avl.AVLSingleRotation.value();
							extradata[1] = avl.AVLDoubleRotation.value();

						}

						if (bstCheckBox.isSelected()) {

							heightsum = 0;
							maxbstHeight = 0;
							maxbstVisited = 0;
							tempsubtract = 0;
							bstNodesVisited = new int[(int) input];
							bstTreeHeight = new int[(int) input];

							seriesHeightBST = new XYSeries("BST");
							seriesNodesBST = new XYSeries("BST");
							cummulativeNodesBST = new XYSeries("BST");

							// A new panel and bst for the serial run.
							bintreePanel = new BinTreePanel(new TreeApplet());
							bintreePanel.bst.BSTInsertion = new Counter(
									"BST Insertion", Integer.MAX_VALUE);
							bintreePanel.bst.LinksChanged = new Counter(
									"Links Changed", Integer.MAX_VALUE);
							exectime = 0;
							totaltime = 0;

							int i = 0;
							for (int insertcount = 1; insertcount <= input; insertcount++) {

								exectime = System.nanoTime();
								// The serial workloads insert into the BST through
								// bintreePanel.insert with a single key, while the random ones
								// call bintreePanel.bst.insert with a key and a value. The
								// counters read below belong to bintreePanel.bst in both cases.
								bintreePanel.insert(insertcount);
								exectime = System.nanoTime() - exectime;

								totaltime += exectime;
								heightsum += bintreePanel.bst.getLevels();

								bstTreeHeight[i] = bintreePanel.bst.getLevels();
								seriesHeightBST.add(insertcount,
										(bintreePanel.bst.getLevels()));
								if (bstTreeHeight[i] > maxbstHeight) {
									maxbstHeight = bstTreeHeight[i];
								}

								bstNodesVisited[i] = bintreePanel.bst.BSTInsertion
										.value()
										- tempsubtract;

								seriesNodesBST.add(insertcount,
										bstNodesVisited[i]);

								cummulativeNodesBST.add(
										insertcount,
										bintreePanel.bst.BSTInsertion
												.value());
								tempsubtract = bintreePanel.bst.BSTInsertion
										.value();

								if (bstNodesVisited[i] > maxbstVisited) {
									maxbstVisited = bstNodesVisited[i];
								}
								i++;

							}
							double avg = bintreePanel.bst.BSTInsertion.value()
									/ input;
							outputdata[0][1] = avg;
							outputdata[3][1] = heightsum / input;
							outputdata[4][1] = bintreePanel.bst.LinksChanged.value();

						}
						if (splayCheckBox.isSelected()) {

							heightsum = 0;
							maxsplayHeight = 0;
							tempsubtract = 0;
							maxsplayVisited = 0;
							splayNodesVisited = new int[(int) input];
							splayTreeHeight = new int[(int) input];

							seriesHeightSplay = new XYSeries("Splay Tree");
							seriesNodesSplay = new XYSeries("Splay Tree");
							cummulativeNodesSplay = new XYSeries("Splay Tree");
							// New splay tree for serial insertion.
							splayTree = new SplayTree();

							splayTree.SplayInsertion = new Counter(
									"Splay Insertion", Integer.MAX_VALUE);
							splayTree.SingleRotation = new Counter(
									"Single Rotation", Integer.MAX_VALUE);
							splayTree.ZigZigRotation = new Counter(
									"ZigZig Rotation", Integer.MAX_VALUE);
							splayTree.ZigZagRotation = new Counter(
									"ZigZag Rotation", Integer.MAX_VALUE);
							splayTree.LinksChanged = new Counter("Links Changed", Integer.MAX_VALUE);
							exectime = 0;
							totaltime = 0;

							int i = 0;
							for (int insertcount = 1; insertcount <= input; insertcount++) {

								exectime = System.nanoTime();
								splayTree.insert(insertcount, insertcount);
								exectime = System.nanoTime() - exectime;

								totaltime += exectime;
								heightsum += splayTree.getLevels();

								splayTreeHeight[i] = splayTree.getLevels();
								seriesHeightSplay.add(insertcount,
										(splayTree.getLevels()));
								if (splayTreeHeight[i] > maxsplayHeight) {
									maxsplayHeight = splayTreeHeight[i];
								}

								splayNodesVisited[i] = splayTree.SplayInsertion
										.value()
										- tempsubtract;

								seriesNodesSplay.add(insertcount,
										splayNodesVisited[i]);
								cummulativeNodesSplay.add(insertcount,
										splayTree.SplayInsertion.value());
								tempsubtract = splayTree.SplayInsertion.value();

								if (splayNodesVisited[i] > maxsplayVisited) {
									maxsplayVisited = splayNodesVisited[i];
								}
								i++;

							}
							double avg = splayTree.SplayInsertion.value()
									/ input;
							outputdata[0][2] = avg;
							outputdata[3][2] = heightsum / input;
							outputdata[4][2] = splayTree.LinksChanged.value();

							extradata[2] = splayTree.SingleRotation.value();
							extradata[3] = splayTree.ZigZigRotation.value();
							extradata[4] = splayTree.ZigZagRotation.value();

						}

					} else if (serialinsertsearch.isSelected()) {

						// Serial search: insert 1 to n, then find 1 to n in the same ascending
						// order.
						if (avlCheckBox.isSelected()) {

							heightsum = 0;
							maxavlHeight = 0;
							tempsubtract = 0;
							maxavlVisited = 0;
							avlTreeHeight = new int[(int) count * 2];
							avlNodesVisited = new int[(int) count * 2];

							seriesHeightAVL = new XYSeries("AVL Tree");
							seriesNodesAVL = new XYSeries("AVL Tree");
							cummulativeNodesAVL = new XYSeries("AVL Tree");

							avl = new AVLTree();

							avl.AVLInsertion = new Counter("AVL Insertion",
									Integer.MAX_VALUE);
							avl.AVLLookup = new Counter("AVL Lookup",
									Integer.MAX_VALUE);
							avl.AVLSingleRotation = new Counter(
									"Single Rotations", Integer.MAX_VALUE);
							avl.AVLDoubleRotation = new Counter(
									"Double Rotations", Integer.MAX_VALUE);
							avl.LinksChanged = new Counter("Links Changed",
									Integer.MAX_VALUE);
							exectime = totaltime = totaltime1 = 0;

							// i survives the insert loop and ends at n, so the lookup loop
							// continues from index n.
							int i = 0;

							for (int insertcount = 1; insertcount <= input; insertcount++) {

								exectime = System.nanoTime();
								avl.insert(insertcount, insertcount);
								exectime = System.nanoTime() - exectime;

								totaltime += exectime;
								heightsum += avl.getLevels();

								avlTreeHeight[i] = avl.getLevels();
								seriesHeightAVL.add(insertcount,
										(avl.getLevels()));
								if (avlTreeHeight[i] > maxavlHeight) {
									maxavlHeight = avlTreeHeight[i];
								}

								avlNodesVisited[i] = avl.AVLInsertion.value()
										- tempsubtract;

								seriesNodesAVL.add(insertcount,
										avlNodesVisited[i]);
								cummulativeNodesAVL.add(insertcount, avl.AVLInsertion.value());
								tempsubtract = avl.AVLInsertion.value();

								if (avlNodesVisited[i] > maxavlVisited) {
									maxavlVisited = avlNodesVisited[i];
								}
								i++;

							}

							tempsubtract = 0;

							for (int lookupcount = 1; lookupcount <= input; lookupcount++) {
								exectime = System.nanoTime();
								avl.find(lookupcount);
								exectime = System.nanoTime() - exectime;

								totaltime1 += exectime;
								avlTreeHeight[i] = avl.getLevels();
								// The height is plotted at i + 1 before i advances: with n = 3,
								// the first find writes index 3 and plots at x = 4.
								seriesHeightAVL.add(i + 1, (avl.getLevels()));

								// Post-increment stores at index i and then advances it, so the
								// series lines below use i for x and i - 1 for the stored value;
								// for the first find with n = 3 that is x = 4 and index 3.
								avlNodesVisited[i++] = avl.AVLLookup.value()
										- tempsubtract;

								seriesNodesAVL.add(i, avlNodesVisited[i - 1]);
								cummulativeNodesAVL.add(i, avl.AVLInsertion.value() + avl.AVLLookup.value());
								tempsubtract = avl.AVLLookup.value();

							}

							double avg1 = avl.AVLInsertion.value() / count;
							double avg = avl.AVLLookup.value() / count;

							outputdata[0][0] = avg1;
							outputdata[1][0] = avg;
							outputdata[3][0] = heightsum / count;
							outputdata[4][0] = avl.LinksChanged.value();

							extradata[0] = avl.AVLSingleRotation.value();
							extradata[1] = avl.AVLDoubleRotation.value();

						}

						if (bstCheckBox.isSelected()) {

							heightsum = 0;
							maxbstHeight = 0;
							maxbstVisited = 0;
							tempsubtract = 0;
							bstNodesVisited = new int[2 * (int) count];
							bstTreeHeight = new int[2 * (int) count];

							seriesHeightBST = new XYSeries("BST Tree");
							seriesNodesBST = new XYSeries("BST Tree");
							cummulativeNodesBST = new XYSeries("BST Tree");

							// A new panel and bst for serial search, with lookup and insertion
							// counters.
							bintreePanel = new BinTreePanel(new TreeApplet());
							bintreePanel.bst.BSTLookup = new Counter(
									"BST Lookup", Integer.MAX_VALUE);
							bintreePanel.bst.BSTInsertion = new Counter(
									"BST Insertion", Integer.MAX_VALUE);
							bintreePanel.bst.LinksChanged = new Counter(
									"Links Changed", Integer.MAX_VALUE);
							exectime = totaltime = totaltime1 = 0;
							int i = 0;

							for (int insertcount = 1; insertcount <= input; insertcount++) {

								exectime = System.nanoTime();
								bintreePanel.insert(insertcount);
								exectime = System.nanoTime() - exectime;

								totaltime += exectime;
								heightsum += bintreePanel.bst.getLevels();

								bstTreeHeight[i] = bintreePanel.bst.getLevels();
								seriesHeightBST.add(insertcount,
										(bintreePanel.bst.getLevels()));
								if (bstTreeHeight[i] > maxbstHeight) {
									maxbstHeight = bstTreeHeight[i];
								}

								bstNodesVisited[i] = bintreePanel.bst.BSTInsertion
										.value()
										- tempsubtract;

								seriesNodesBST.add(insertcount,
										bstNodesVisited[i]);
								cummulativeNodesBST.add(insertcount, bintreePanel.bst.BSTInsertion.value());
								tempsubtract = bintreePanel.bst.BSTInsertion
										.value();

								if (bstNodesVisited[i] > maxbstVisited) {
									maxbstVisited = bstNodesVisited[i];
								}
								i++;

							}

							tempsubtract = 0;

							// Each pass looks up the key deletecount, from 1 to n.
							for (int deletecount = 1; deletecount <= input; deletecount++) {
								exectime = System.nanoTime();
								bintreePanel.bst.find(deletecount);
								exectime = System.nanoTime() - exectime;

								totaltime1 += exectime;

								bstTreeHeight[i] = bintreePanel.bst.getLevels();
								seriesHeightBST.add(i + 1,
										(bintreePanel.bst.getLevels()));

								// Same post-increment pattern as the AVL lookup loop.
								bstNodesVisited[i++] = bintreePanel.bst.BSTLookup
										.value()
										- tempsubtract;

								seriesNodesBST.add(i, bstNodesVisited[i - 1]);
								cummulativeNodesBST.add(i, bintreePanel.bst.BSTInsertion.value() + bintreePanel.bst.BSTLookup.value());
								tempsubtract = bintreePanel.bst.BSTLookup
										.value();

							}

							double avg1 = bintreePanel.bst.BSTInsertion.value()
									/ count;
							double avg = bintreePanel.bst.BSTLookup.value()
									/ count;

							outputdata[0][1] = avg1;
							outputdata[1][1] = avg;
							outputdata[3][1] = heightsum / count;
							outputdata[4][1] = bintreePanel.bst.LinksChanged
									.value();

						}

						if (splayCheckBox.isSelected()) {

							heightsum = 0;
							maxsplayHeight = 0;
							tempsubtract = 0;
							maxsplayVisited = 0;
							splayNodesVisited = new int[2 * (int) count];
							splayTreeHeight = new int[2 * (int) count];

							seriesHeightSplay = new XYSeries("Splay Tree");
							seriesNodesSplay = new XYSeries("Splay Tree");
							cummulativeNodesSplay = new XYSeries("Splay Tree");

							// New splay tree for serial search.
							splayTree = new SplayTree();

							splayTree.SplayInsertion = new Counter(
									"Splay Insertion", Integer.MAX_VALUE);
							splayTree.SplayLookup = new Counter("Splay Lookup",
									Integer.MAX_VALUE);
							splayTree.SingleRotation = new Counter(
									"Single Rotation", Integer.MAX_VALUE);
							splayTree.ZigZigRotation = new Counter(
									"ZigZig Rotation", Integer.MAX_VALUE);
							splayTree.ZigZagRotation = new Counter(
									"ZigZag Rotation", Integer.MAX_VALUE);
							splayTree.LinksChanged = new Counter(
									"Links Changed", Integer.MAX_VALUE);

							exectime = totaltime = totaltime1 = 0;

							int i = 0;

							for (int insertcount = 1; insertcount <= input; insertcount++) {

								exectime = System.nanoTime();
								splayTree.insert(insertcount, insertcount);
								exectime = System.nanoTime() - exectime;

								totaltime += exectime;
								heightsum += splayTree.getLevels();

								splayTreeHeight[i] = splayTree.getLevels();
								seriesHeightSplay.add(insertcount,
										(splayTree.getLevels()));

								if (splayTreeHeight[i] > maxsplayHeight) {
									maxsplayHeight = splayTreeHeight[i];
								}
								splayNodesVisited[i] = splayTree.SplayInsertion
										.value()
										- tempsubtract;

								seriesNodesSplay.add(insertcount,
										splayNodesVisited[i]);
								cummulativeNodesSplay.add(insertcount,
										splayTree.SplayInsertion.value());
								tempsubtract = splayTree.SplayInsertion.value();

								if (splayNodesVisited[i] > maxsplayVisited) {
									maxsplayVisited = splayNodesVisited[i];
								}
								i++;

							}
							tempsubtract = 0;

							// Finds 1 to n; for the splay tree the height and visit maxima are
							// updated in this phase as well.
							for (int insertcount = 1; insertcount <= input; insertcount++) {
								exectime = System.nanoTime();
								splayTree.find(insertcount);
								exectime = System.nanoTime() - exectime;

								totaltime1 += exectime;

								// i carries on from n, so the lookup results fill indexes n to
								// 2n-1.
								splayTreeHeight[i] = splayTree.getLevels();
								seriesHeightSplay.add(i + 1,
										(splayTree.getLevels()));
								if (splayTreeHeight[i] > maxsplayHeight) {
									maxsplayHeight = splayTreeHeight[i];
								}

								splayNodesVisited[i] = splayTree.SplayLookup
										.value()
										- tempsubtract;

								seriesNodesSplay.add(i + 1,
										splayNodesVisited[i]);

								cummulativeNodesSplay.add(i + 1, splayTree.SplayInsertion.value() + splayTree.SplayLookup.value());
								tempsubtract = splayTree.SplayLookup.value();

								if (splayNodesVisited[i] > maxsplayVisited) {
									maxsplayVisited = splayNodesVisited[i];
								}
								i++;

							}

							double avg1 = splayTree.SplayInsertion.value()
									/ count;
							double avg = splayTree.SplayLookup.value() / count;
							outputdata[0][2] = avg1;
							outputdata[1][2] = avg;
							outputdata[3][2] = heightsum / count;
							outputdata[4][2] = splayTree.LinksChanged.value();

							extradata[2] = splayTree.SingleRotation.value();
							extradata[3] = splayTree.ZigZigRotation.value();
							extradata[4] = splayTree.ZigZagRotation.value();

						}

					} else if (serialinsertdelete.isSelected()) {

						// Serial delete: insert 1 to n, then remove 1 to n in ascending order, so
						// each removal targets the current smallest key.
						if (avlCheckBox.isSelected()) {

							heightsum = 0;
							maxavlHeight = 0;
							tempsubtract = 0;
							maxavlVisited = 0;
							avlTreeHeight = new int[(int) input * 2];
							avlNodesVisited = new int[(int) input * 2];

							seriesHeightAVL = new XYSeries("AVL Tree");
							seriesNodesAVL = new XYSeries("AVL Tree");
							cummulativeNodesAVL = new XYSeries("AVL Tree");

							avl = new AVLTree();

							avl.AVLInsertion = new Counter("AVL Insertion",
									Integer.MAX_VALUE);
							avl.AVLDeletion = new Counter("AVL Deletion",
									Integer.MAX_VALUE);
							avl.AVLSingleRotation = new Counter(
									"Single Rotations", Integer.MAX_VALUE);
							avl.AVLDoubleRotation = new Counter(
									"Double Rotations", Integer.MAX_VALUE);
							avl.LinksChanged = new Counter("Links Changed",
									Integer.MAX_VALUE);
							exectime = totaltime = totaltime1 = 0;
							int i = 0;

							for (int insertcount = 1; insertcount <= input; insertcount++) {

								exectime = System.nanoTime();
								avl.insert(insertcount, insertcount);
								exectime = System.nanoTime() - exectime;

								totaltime += exectime;
								heightsum += avl.getLevels();

								avlTreeHeight[i] = avl.getLevels();
								seriesHeightAVL.add(insertcount,
										(avl.getLevels()));

								if (avlTreeHeight[i] > maxavlHeight) {
									maxavlHeight = avlTreeHeight[i];
								}

								avlNodesVisited[i] = avl.AVLInsertion.value()
										- tempsubtract;

								seriesNodesAVL.add(insertcount,
										avlNodesVisited[i]);
								cummulativeNodesAVL.add(insertcount, avl.AVLInsertion.value());
								tempsubtract = avl.AVLInsertion.value();

								if (avlNodesVisited[i] > maxavlVisited) {
									maxavlVisited = avlNodesVisited[i];
								}
								i++;

							}

							tempsubtract = 0;

							// Each pass removes the key lookupcount, from 1 to n.
							for (int lookupcount = 1; lookupcount <= input; lookupcount++) {
								exectime = System.nanoTime();
								avl.remove(lookupcount);
								exectime = System.nanoTime() - exectime;

								totaltime1 += exectime;

								avlTreeHeight[i] = avl.getLevels();
								seriesHeightAVL.add(i + 1, (avl.getLevels()));

								// Stores the cost at index i and then advances i, as in the serial
								// search loops.
								avlNodesVisited[i++] = avl.AVLDeletion.value()
										- tempsubtract;

								seriesNodesAVL.add(i, avlNodesVisited[i - 1]);
								cummulativeNodesAVL.add(i, avl.AVLInsertion.value() + avl.AVLDeletion.value());
								tempsubtract = avl.AVLDeletion.value();

							}

							double avg1 = avl.AVLInsertion.value() / input;
							double avg = avl.AVLDeletion.value() / input;

							outputdata[0][0] = avg1;
							outputdata[2][0] = avg;
							outputdata[3][0] = heightsum / input;
							outputdata[4][0] = avl.LinksChanged.value();

							extradata[0] = avl.AVLSingleRotation.value();
							extradata[1] = avl.AVLDoubleRotation.value();

						}

						if (bstCheckBox.isSelected()) {

							heightsum = 0;
							maxbstHeight = 0;
							maxbstVisited = 0;
							tempsubtract = 0;
							bstNodesVisited = new int[2 * (int) count];
							bstTreeHeight = new int[2 * (int) count];

							seriesHeightBST = new XYSeries("BST Tree");
							seriesNodesBST = new XYSeries("BST Tree");
							cummulativeNodesBST = new XYSeries("BST Tree");

							// A new panel and bst for serial delete, with deletion and insertion
							// counters.
							bintreePanel = new BinTreePanel(new TreeApplet());
							bintreePanel.bst.BSTDeletion = new Counter(
									"BST Deletion", Integer.MAX_VALUE);
							bintreePanel.bst.BSTInsertion = new Counter(
									"BST Insertion", Integer.MAX_VALUE);
							bintreePanel.bst.LinksChanged = new Counter(
									"Links Changed", Integer.MAX_VALUE);
							exectime = totaltime = totaltime1 = 0;
							int i = 0;

							for (int insertcount = 1; insertcount <= input; insertcount++) {

								exectime = System.nanoTime();
								bintreePanel.insert(insertcount);
								exectime = System.nanoTime() - exectime;

								totaltime += exectime;
								heightsum += bintreePanel.bst.getLevels();

								bstTreeHeight[i] = bintreePanel.bst.getLevels();
								seriesHeightBST.add(insertcount,
										(bintreePanel.bst.getLevels()));
								if (bstTreeHeight[i] > maxbstHeight) {
									maxbstHeight = bstTreeHeight[i];
								}

								bstNodesVisited[i] = bintreePanel.bst.BSTInsertion
										.value()
										- tempsubtract;

								seriesNodesBST.add(insertcount,
										bstNodesVisited[i]);
								cummulativeNodesBST.add(insertcount, bintreePanel.bst.BSTInsertion.value());
								tempsubtract = bintreePanel.bst.BSTInsertion
										.value();

								if (bstNodesVisited[i] > maxbstVisited) {
									maxbstVisited = bstNodesVisited[i];
								}
								i++;

							}

							tempsubtract = 0;

							// Removes 1 to n directly from the bst inside the panel.
							for (int deletecount = 1; deletecount <= input; deletecount++) {
								exectime = System.nanoTime();
								bintreePanel.bst.remove(deletecount);
								exectime = System.nanoTime() - exectime;

								totaltime1 += exectime;

								bstTreeHeight[i] = bintreePanel.bst.getLevels();
								seriesHeightBST.add(i + 1,
										(bintreePanel.bst.getLevels()));

								bstNodesVisited[i++] = bintreePanel.bst.BSTDeletion
										.value()
										- tempsubtract;

								seriesNodesBST.add(i, bstNodesVisited[i - 1]);
								cummulativeNodesBST.add(i, bintreePanel.bst.BSTInsertion.value() + bintreePanel.bst.BSTDeletion.value());
								tempsubtract = bintreePanel.bst.BSTDeletion.value();

							}

							double avg1 = bintreePanel.bst.BSTInsertion.value()
									/ count;
							double avg = bintreePanel.bst.BSTDeletion.value()
									/ count;

							outputdata[0][1] = avg1;
							outputdata[2][1] = avg;
							outputdata[3][1] = heightsum / count;
							outputdata[4][1] = bintreePanel.bst.LinksChanged.value();

						}
						if (splayCheckBox.isSelected()) {

							heightsum = 0;
							maxsplayHeight = 0;
							tempsubtract = 0;
							maxsplayVisited = 0;
							splayNodesVisited = new int[2 * (int) count];
							splayTreeHeight = new int[2 * (int) count];

							seriesHeightSplay = new XYSeries("Splay Tree");
							seriesNodesSplay = new XYSeries("Splay Tree");
							cummulativeNodesSplay = new XYSeries("Splay Tree");

							// New splay tree for serial delete.
							splayTree = new SplayTree();

							splayTree.SplayInsertion = new Counter(
									"Splay Insertion", Integer.MAX_VALUE);

							splayTree.SplayDeletion = new Counter(
									"Splay Deletion", Integer.MAX_VALUE);

							splayTree.SingleRotation = new Counter(
									"Single Rotation", Integer.MAX_VALUE);
							splayTree.ZigZigRotation = new Counter(
									"ZigZig Rotation", Integer.MAX_VALUE);
							splayTree.ZigZagRotation = new Counter(
									"ZigZag Rotation", Integer.MAX_VALUE);
							splayTree.LinksChanged = new Counter("Links Changed", Integer.MAX_VALUE);

							exectime = totaltime = totaltime1 = 0;
							int i = 0;
							for (int insertcount = 1; insertcount <= input; insertcount++) {

								exectime = System.nanoTime();
								splayTree.insert(insertcount, insertcount);
								exectime = System.nanoTime() - exectime;

								totaltime += exectime;
								heightsum += splayTree.getLevels();

								splayTreeHeight[i] = splayTree.getLevels();
								seriesHeightSplay.add(insertcount,
										(splayTree.getLevels()));
								if (splayTreeHeight[i] > maxsplayHeight) {
									maxsplayHeight = splayTreeHeight[i];
								}

								splayNodesVisited[i] = splayTree.SplayInsertion
										.value()
										- tempsubtract;

								seriesNodesSplay.add(insertcount,
										splayNodesVisited[i]);
								cummulativeNodesSplay.add(insertcount,
										splayTree.SplayInsertion.value());
								tempsubtract = splayTree.SplayInsertion
										.value();

								if (splayNodesVisited[i] > maxsplayVisited) {
									maxsplayVisited = splayNodesVisited[i];
								}
								i++;

							}

							tempsubtract = 0;

							// Removes 1 to n; the splay maxima are updated during removal too.
							for (int insertcount = 1; insertcount <= input; insertcount++) {
								exectime = System.nanoTime();
								splayTree.remove(insertcount);
								exectime = System.nanoTime() - exectime;

								totaltime1 += exectime;

								splayTreeHeight[i] = splayTree.getLevels();
								seriesHeightSplay.add(i + 1,
										(splayTree.getLevels()));
								if (splayTreeHeight[i] > maxsplayHeight) {
									maxsplayHeight = splayTreeHeight[i];
								}

								splayNodesVisited[i] = splayTree.SplayDeletion
										.value()
										- tempsubtract;

								seriesNodesSplay.add(i + 1,
										splayNodesVisited[i]);
								// The cumulative splay cost adds the running deletion total to the
								// insertion total.
								cummulativeNodesSplay.add(i + 1, splayTree.SplayInsertion.value() + splayTree.SplayDeletion.value());
								tempsubtract = splayTree.SplayDeletion.value();

								if (splayNodesVisited[i] > maxsplayVisited) {
									maxsplayVisited = splayNodesVisited[i];
								}
								i++;

							}

							double avg1 = splayTree.SplayInsertion.value()
									/ count;
							double avg = splayTree.SplayDeletion.value() / count;

							outputdata[0][2] = avg1;
							outputdata[2][2] = avg;
							outputdata[3][2] = heightsum / count;
							outputdata[4][2] = splayTree.LinksChanged.value();

							extradata[2] = splayTree.SingleRotation.value();
							extradata[3] = splayTree.ZigZigRotation.value();
							extradata[4] = splayTree.ZigZagRotation.value();

						}

					}

				}

				// Cleared after every click, whether or not a workload ran.
				randomListInitialized = false;

				// Results go to TreePanel even when the checks failed; in that case the arrays are
				// null and the maxima are 0.
				treePanel.setOutputText(outputtext);
				treePanel.setOutputData(outputdata, extradata);
				// The order is AVL, BST, splay for the heights, then the same order for the nodes
				// visited.
				treePanel.setOutputHeightArrays(avlTreeHeight, bstTreeHeight,
						splayTreeHeight, avlNodesVisited, bstNodesVisited,
						splayNodesVisited);

				// Height maxima are passed as doubles and visit maxima as ints, matching the field
				// types.
				treePanel.setHeights(maxavlHeight, maxbstHeight, maxsplayHeight,
						maxavlVisited, maxbstVisited, maxsplayVisited);

				// Only trees that ran have non-null series, so each chart lists just the selected
				// trees; after a rejected click all three datasets are empty.
				XYSeriesCollection dataset = new XYSeriesCollection();
				if (seriesHeightAVL != null)
					dataset.addSeries(seriesHeightAVL);
				if (seriesHeightBST != null)
					dataset.addSeries(seriesHeightBST);
				if (seriesHeightSplay != null)
					dataset.addSeries(seriesHeightSplay);

				// The arguments are the title, x-axis label, y-axis label and data, then vertical
				// orientation with the legend on, tooltips on and URLs off.
				JFreeChart chart = ChartFactory.createXYLineChart(
						"Height of trees for each Operation", "Operations",
						"Height of tree", dataset, PlotOrientation.VERTICAL,
						true, true, false);
				// Rendered once to a 600 by 400 image; later menu changes reuse this image.
				img = chart.createBufferedImage(600, 400);

				// The second chart plots each operation's own cost.
				XYSeriesCollection dataset2 = new XYSeriesCollection();

				if (seriesNodesAVL != null)
					dataset2.addSeries(seriesNodesAVL);
				if (seriesNodesBST != null)
					dataset2.addSeries(seriesNodesBST);
				if (seriesNodesSplay != null)
					dataset2.addSeries(seriesNodesSplay);

				JFreeChart chart2 = ChartFactory.createXYLineChart(
						"Nodes Visited in trees for each Operation",
						"Operations", "Number of nodes visited", dataset2,
						PlotOrientation.VERTICAL, true, true, false);
				img2 = chart2.createBufferedImage(600, 400);

				// Cummulative no of nodes visited.

				XYSeriesCollection dataset3 = new XYSeriesCollection();

				// After a search or delete phase, these cumulative series keep rising from the
				// insertion total.
				if (cummulativeNodesAVL != null)
					dataset3.addSeries(cummulativeNodesAVL);
				if (cummulativeNodesBST != null)
					dataset3.addSeries(cummulativeNodesBST);
				if (cummulativeNodesSplay != null)
					dataset3.addSeries(cummulativeNodesSplay);

				JFreeChart chart3 = ChartFactory.createXYLineChart(
						"Cummulative Nodes Visited in trees for each Operation",
						"Operations", "Number of nodes visited", dataset3,
						PlotOrientation.VERTICAL, true, true, false);

				img3 = chart3.createBufferedImage(600, 400);

				// The images are handed over last, after the data they depict.
				treePanel.setimages(img, img2, img3);
				// Paints immediately with the panel's current Graphics instead of waiting for a
				// repaint request.
				treePanel.paintComponent(treePanel.getGraphics());
			}

		}

	}

	public Integer findRandom(Integer start, Integer end) {

		Double random = Double.MIN_VALUE;

		while ((random <= start) || (random >= end))
			random = Math.random();

		return random.intValue();
	}

	/**
	 * Binary search over the first listLength elements of a list sorted in ascending order;
	 * returns the index of searchItem, or -1 if it is absent. Elements are compared with equals
	 * and cast to Integer for ordering, so the list must hold Integers. Example: [1, 3, 5] with
	 * length 3 and item 5: mid 1 holds 3, so first becomes 2; mid 2 holds 5, and 2 is returned.
	 */
	public static int binarySearch(ArrayList list, int listLength, int searchItem) {
		int first = 0;
		int last = listLength - 1;
		int mid = -1;
		boolean found = false;

		// The loop ends when the range is empty or the item has been found.
		while ((first <= last) && !(found)) {
			// Integer division rounds down, so for first 0 and last 1 the probe is index 0.
			mid = (first + last) / 2;
			if (list.get(mid).equals(searchItem))
				found = true;
			else if ((Integer) list.get(mid) > searchItem)
				last = mid - 1;
			else
				first = mid + 1;
		}

		// mid keeps the last probed index and is returned only when found, so -1 means absent,
		// including when listLength is 0.
		if (found)
			return mid;
		else
			return -1;
	}

	/**
	 * For start ≤ end, fills actualList with each integer from start to end exactly once, in
	 * random order, and keylist with the same values kept sorted. It draws candidates uniformly
	 * and keeps only those not yet present, so it loops until every value has been drawn; the
	 * expected number of draws grows like n times ln n. Example: start 1, end 3, with draws 2, 2,
	 * 1, 3, gives actualList [2, 1, 3].
	 */
	public void generateRandomLists(int start, int end) {

		// Math.abs lets start and end come in either order for the size, but the draws always
		// count upward from start.
		int count = Math.abs((end - start)) + 1, found, tempcount = 0;
		// Both lists are replaced on every call, so keys from earlier runs are discarded.
		keylist = new ArrayList(count);

		actualList = new ArrayList();

		// Math.random is below 1, so the draw lies between start and start + count - 1: for start
		// 1 and count 3, between 1 and 3.
		int tempRandom = start + (int) (Math.random() * count);

		while (tempcount < count) {
			// Sorting before each search keeps keylist ordered, since the previous pass appended
			// at the end.
			Collections.sort(keylist);
			// Only the first tempcount elements are searched, and at this point that is the whole
			// list.
			found = binarySearch(keylist, tempcount, tempRandom);
			if (found == -1) {
				// tempcount equals the current size, so both adds append to the end.
				keylist.add(tempcount, tempRandom);
				actualList.add(tempcount, tempRandom);
				tempcount++;

			}
			// A new candidate is drawn whether or not the last one was kept.
			tempRandom = start + (int) (Math.random() * count);

		}

		System.out.println("Random lists generated");

	}

	/**
	 * Requires actualList to be built first. It makes one entry per element of actualList, each
	 * the key at an index drawn uniformly from 0 to size-1. Repeats are allowed.
	 */
	public void initializeRandomLookupList() {

		// Example: actualList [2, 1, 3] might give [3, 3, 1], in which key 2 is never picked.
		randomLookupList = new ArrayList(actualList.size());
		for (int i = 0; i < actualList.size(); i++) {
			int randomIndex = (int) (Math.random() * actualList.size());
			randomLookupList.add(actualList.get(randomIndex));

		}
	}

	/**
	 * Appends the legend to the step history. Each line uses the style whose colour it names,
	 * under a gray heading.
	 */
	public void printLegend() {
		try {
			doc.insertString(doc.getLength(), "Graph Legend \n", UNFOCUSED_STYLE);
			doc.insertString(doc.getLength(), "Binary search tree :BLUE \n", MAIN_STYLE);
			doc.insertString(doc.getLength(), "Splay Tree :GREEN \n", GREEN);
			doc.insertString(doc.getLength(), "AVL Tree :RED \n", ERROR_STYLE);

		} catch (BadLocationException e1) {
			e1.printStackTrace();
		}
	}
}
