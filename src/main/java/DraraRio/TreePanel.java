/*
 * Draws comparison statistics for AVL, BST and splay trees according to a menu index, and owns an
 * AVLTree that receives the insert, find and remove calls. Callers push data in through
 * setOutputData, setOutputHeightArrays, setHeights, setimages and setOutputText. paintComponent
 * then draws either a five-row table of numbers (index 0) or a prebuilt image (indexes 1 to 3).
 * setHighlightSelection draws height or visited-node line charts straight onto the panel's
 * Graphics and emphasises one series. getPhysicalX lays out tree nodes by level and position, and
 * it relies on setLevels having been called.
 */
package DraraRio;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;

import javax.swing.JPanel;
import javax.swing.Timer;

@SuppressWarnings("serial")
public class TreePanel extends JPanel 
{
	public static final int NODE_VERTICAL_DISTANCE=100;
	private static final int ANIMATION_TIME=10;
	public AVLTree<Integer,Integer> avl;
	/**
	 * Horizontal gap in pixels between neighbouring nodes on the bottom row laid out by
	 * getPhysicalX.
	 */
	private static int NODE_SPACING=30;
	/**
	 * Deepest level index, set by setLevels; while it is -1, getPhysicalX treats level 0 as the
	 * bottom row.
	 */
	private int lowestLevel=-1;
	private boolean repaintBST,recalculateBST;
		
	private int Y_ANIMATION_INCREMENT=1;
	private int X_ANIMATION_INCREMENT=1;
	private int menuSelectedIndex;
	private String outputtext;
	/**
	 * Per-step series plotted by setHighlightSelection, one array entry per chart point.
	 */
	private int[] avlTreeHeight;
	private int[] bstTreeHeight;
	private int[] splayTreeHeight;

	private int[] avlNodesVisited;
	private int[] bstNodesVisited;
	private int[] splayNodesVisited;
	
	/**
	 * Hold the value passed to setHeights plus one and give the y-axis maximum of the
	 * visited-nodes chart; starting at 1 keeps the scale divisor nonzero.
	 */
	private int avlVisited = 1, bstVisited = 1, splayVisited = 1;
	
	private int avgavlHeight = 1, avgbstHeight = 1, avgsplayHeight = 1;
	
	/**
	 * Rows are insertion, searching and deletion visits, average height and links changed; columns
	 * are AVL, BST and splay; stays null until setOutputData.
	 */
	private double[][] outputdata = null;
		
	/**
	 * Indexes 0-1 hold AVL single/double rotations and 2-4 hold splay single, zig-zig and zig-zag
	 * counts, as labelled in paintComponent.
	 */
	private double[] extradata = null;
	
	private Timer timer;
	
	private TreeApplet applet;
	private BufferedImage heightimage,nodesimage,cummulativeimage;
		
	public TreePanel(TreeApplet applet) 
	{
		this.applet=applet;
		recalculateBST=true;
		repaintBST=true;
		
		avl = new AVLTree<Integer,Integer>(this);
	}

	public void insert(int i) {
		avl.insert(i,i);
	}

	public void find(int i) {
		avl.find(i);
	}
	
	/**
	 * Only records the index; nothing is drawn until the next paint.
	 */
	public void callpaintComponent(Graphics g,int menuSelectedIndex) {
		this.menuSelectedIndex=menuSelectedIndex;
	}

	public void paintComponent(Graphics g) {
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 860, 640);
		g.setColor(Color.BLACK);
		if (menuSelectedIndex==0) {
			g.drawString("AVL Tree               BST Tree                Splay Tree",199, 15);
			
			final int x=200;
			int x2=x;
			int y=50;
			if (outputdata==null) return;
			// A zero sum in the first row means no insertion visits were recorded, so only the
			// headings are drawn.
			if (outputdata[0][0]+outputdata[0][1]+outputdata[0][2]==0) return;
			g.drawString("No. of nodes visited : Insertion", 10, 50);
			g.drawString("No. of nodes visited : Searching", 10, 80);
			g.drawString("No. of nodes visited : Deletion", 10, 110);
			g.drawString("Average Height", 10, 140);
			g.drawString("Number Links changed", 10, 170);
			DecimalFormat df=new DecimalFormat("0.00");
			for (int i=0;i<5;i++)
			{
				//Each row is one statistic, with one column per tree (AVL, BST, Splay)
				x2=x;
				for (int j=0;j<3;j++)
				{
					// Columns sit at x 200, 300 and 400, and rows at y 50 to 170 in steps of 30,
					// lining up with the labels.
					g.drawString(df.format(outputdata[i][j]),x2,y);
					x2+=100;
					
				}
				y+=30;
			}
			y=240;
			// extradata is set together with outputdata, so it is non-null once this point is
			// reached; each detail block appears only if one of its counters is nonzero.
			if (!(extradata[0]==0 && extradata[1]==0))
			{
				g.drawString("AVL Details",10,y-30);
				g.drawString("No. of Single Rotations :"+df.format(extradata[0]), 10, y);
				y+=30;
				g.drawString("No. of Double Rotations :"+df.format(extradata[1]), 10, y);
				y+=30;
			}
			if (!(extradata[2]==0 && extradata[3]==0 && extradata[4]==0))
			{
				g.drawString("Splay Tree Details", 10, y);
				y+=30;
				g.drawString("No. of Single Rotations :"+df.format(extradata[2]), 10, y);
				y+=30;
				g.drawString("No. of ZigZig Rotations :"+df.format(extradata[3]), 10, y);
				y+=30;
				g.drawString("No. of ZigZag Rotations :"+df.format(extradata[4]), 10, y);
			}
			
			// outputtext must have been set through setOutputText, because Graphics.drawString
			// rejects null.
			g.drawString(outputtext, 10, 400);
		} else if (menuSelectedIndex==1) {
			int width = 600;
			int height = 400;
			int startx = 15;
			int starty = 430;
			int base = starty;
			
			int imaginaryHeight = 1;
			
			
			// Picks the largest of the three averages; for AVL 5, BST 7 and splay 4 the else
			// branch gives max(7,4)=7.
			if (avgavlHeight > avgbstHeight) {
				imaginaryHeight = Math.max(avgavlHeight, avgsplayHeight);
			} else {
				imaginaryHeight = Math.max(avgbstHeight, avgsplayHeight);
			}
			
			// Integer division happens before widening, so 400/7 gives 57.0.
			double yscaling = height / imaginaryHeight;
			
			g.drawImage(heightimage, 10, 10,applet);
		} else if(menuSelectedIndex==2){
			int width = 600;
			int height = 400;
			int startx = 15;
			int starty = 430;
			int base = starty;
			
			int imaginaryHeight = 1;
			if (avlVisited > bstVisited) {
				imaginaryHeight = Math.max(avlVisited, splayVisited);
			} else {
				imaginaryHeight = Math.max(bstVisited, splayVisited);
			}
			
			double yscaling = height / imaginaryHeight;
			
			g.drawImage(nodesimage, 10, 10,applet);
			
		} else if (menuSelectedIndex==3)
		{
			g.drawImage(cummulativeimage, 10, 10,applet);
		}
	}
	
	/**
	 * Plots points as connected segments starting at (15,430); each step moves width/length pixels
	 * right (600/7=85) and y is 430 minus value*yscaling. A dot marks every point where y changes,
	 * a null array draws nothing, and an empty array throws ArithmeticException from the integer
	 * division.
	 */
	public void drawGraphLine(Graphics g, int[] points, double yscaling, Color color) {
		int startx = 15;
		int starty = 430;
		int height = 400;
		int width = 600;
		int base = starty;
		g.setColor(color);
		if (points != null) {
			int count = 0;
			int endx = 0;
			int endy = 0;
			double spacing = width / points.length;
			while (count < points.length) {
				endx = startx + (int) spacing;
				endy = base - (int) ((points[count++]) * yscaling);
				g.drawLine(startx, starty, endx, endy);
				if (starty != endy) g.drawOval(endx - 2, endy - 2, 4 , 4);
				startx = endx;
				starty = endy;
			}
		}
	}
	
	/**
	 * Follows the same path as drawGraphLine, but also fills a quadrilateral offset 3 pixels right
	 * and down under each segment, which thickens the line.
	 */
	public void highlightLine(Graphics g, int[] points, double yscaling, Color color) {
		int startx = 15;
		int starty = 430;
		int base = starty;
		
		int height = 400;
		int width = 600;
		g.setColor(color);
		if (points != null) {
			int count = 0;
			int endx = 0;
			int endy = 0;
			double spacing = width/points.length;
			while (count < points.length) {
				endx = startx + (int) spacing;
				endy = base - (int) ((points[count++]) * yscaling);
				g.drawLine(startx, starty, endx, endy);
				int[] x = new int[4];
				x[0] = startx;
				x[1] = endx;
				x[2] = endx+3;
				x[3] = startx+3;
				
				int[] y = new int[4];
				y[0] = starty;
				y[1] = endy;
				y[2] = endy+3;
				y[3] = starty+3;
				g.drawPolyline(x, y, 4);
				g.fillPolygon(x, y , 4);
				startx = endx;
				starty = endy;
			}
		}
	}
	
	//returns the X-Coordinate of the parent node
	public int getParentX(int x) {
		// Position x on one level has its parent at x/2 on the level above, so 5 maps to 2.
		return x / 2;
	}

	// returns the physical x-coordinate of the node
	public int getPhysicalX(int x, int y) {
		int w = getWidth();
		// For width 800 at level 2, base is 800/4=200.
		int base = w / (y + 2); // 2 because the panel starts from level 0, so need +1, and then need to start at half
								// the level width, so +1=+2
		if (y == lowestLevel + 1) {
			if (x % 2 != 1) { // even position: spread from the level base
				return base + x * NODE_SPACING;
			} else {
				// odd position: one spacing right of its sibling
				return getPhysicalX(x - 1, y) + NODE_SPACING;
			}
		} else
			// centered between its two children on the level below
			return (getPhysicalX(x * 2, y + 1) + getPhysicalX(x * 2 + 1, y + 1)) / 2;
	}

	public void setLevels(int levels)
	{
		lowestLevel=levels;
	}
	
	
	/**
	 * Enables antialiasing only when the context is a Graphics2D; otherwise it just prints a
	 * notice.
	 */
	public static void _AntiAliasOn(Graphics g)
	{
		if(g instanceof Graphics2D) {
         final Graphics2D g2= (Graphics2D)g;
         g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
         	RenderingHints.VALUE_ANTIALIAS_ON);
        }
		else System.out.println("Anti Aliasing disabled!");
	}
	
	/**
	 * Overrides Container.remove(int), which would otherwise remove a child component, so this
	 * call deletes a key from the tree instead.
	 */
	@Override
	public void remove(int deletekey) {
		avl.remove(deletekey);
	}

	public void setOutputText(String string) {
		outputtext=string;
		// Draws at once through getGraphics instead of scheduling a repaint, so the panel has to
		// be displayable.
		paintComponent(getGraphics());
	}
	public void setOutputHeightArrays(int[] avlTreeHeight, int[] bstTreeHeight, int[] splayTreeHeight,
			int[] avlNodesVisited, int[] bstNodesVisited, int[] splayNodesVisited) {
		// Keeps the caller's arrays by reference, so later changes the caller makes appear in the
		// charts.
		this.avlTreeHeight = avlTreeHeight;
		this.bstTreeHeight = bstTreeHeight;
		this.splayTreeHeight = splayTreeHeight;
		
		this.avlNodesVisited = avlNodesVisited;
		this.bstNodesVisited = bstNodesVisited;
		this.splayNodesVisited = splayNodesVisited;
	}
	public void setMenuSelectedIndex(int i)
	{
		menuSelectedIndex=i;
		// JPanel's own painting runs first, then the selected view is drawn over it.
		super.paintComponent(getGraphics());
		paintComponent(getGraphics());
	}

	public void setHeights(double avlHeight, double bstHeight, double splayHeight, int avlVisited, int bstVisited, int splayVisited) {
		
		// The cast truncates before adding one, so 3.7 becomes 4; non-negative input therefore
		// gives at least 1, and the chart scale never divides by zero.
		this.avgavlHeight = (int) avlHeight + 1;
		this.avgbstHeight = (int) bstHeight + 1;
		this.avgsplayHeight = (int) splayHeight + 1;
		
		this.avlVisited = avlVisited+1;
		this.bstVisited = bstVisited+1;
		this.splayVisited = splayVisited + 1;
	}
	
	/**
	 * Index 1 draws the height chart and index 2 the visited-nodes chart; any other index only
	 * clears the area. Selection 1, 2 or 3 highlights AVL (red), BST (blue) or splay (green), and
	 * other values draw only the plain lines.
	 */
	public void setHighlightSelection(int selection) {
		
		super.paintComponent(getGraphics());
		Graphics g=getGraphics();
		
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 860, 640);
		g.setColor(Color.BLACK);
		if (menuSelectedIndex == 1) {
			int width = 600;
			int height = 400;
			int startx = 15;
			int starty = 430;
			int base = starty;
			
			int imaginaryHeight = 1;
			
			if (avgavlHeight > avgbstHeight) {
				imaginaryHeight = Math.max(avgavlHeight, avgsplayHeight);
			} else {
				imaginaryHeight = Math.max(avgbstHeight, avgsplayHeight);
			}
			
			double yscaling = height / imaginaryHeight;
			
			g.setColor(Color.black);
			g.drawLine(startx, starty, startx, starty - height);
			g.drawLine(startx, starty, startx + width, starty);
			//labels for the y-axis
			for (int i = 0; i < imaginaryHeight + 1; i++) {
				g.drawString(i + "", startx - 12, starty);
				starty -= (int) yscaling;
			}
	
			drawGraphLine(g, avlTreeHeight, yscaling, Color.red);
			drawGraphLine(g, bstTreeHeight, yscaling, Color.blue);
			drawGraphLine(g, splayTreeHeight, yscaling, Color.green);
			// The highlight is drawn after all three lines so it sits on top.
			if (selection == 1) {
				highlightLine(g, avlTreeHeight, yscaling, Color.red);
			} else if (selection == 2) {
				highlightLine(g, bstTreeHeight, yscaling, Color.blue);
			} else if (selection == 3) {
				highlightLine(g, splayTreeHeight, yscaling, Color.green);
			}
		} else if(menuSelectedIndex==2){
			int width = 600;
			int height = 400;
			int startx = 15;
			int starty = 430;
			int base = starty;
			
			int imaginaryHeight = 1;
			if (avlVisited > bstVisited) {
				imaginaryHeight = Math.max(avlVisited, splayVisited);
			} else {
				imaginaryHeight = Math.max(bstVisited, splayVisited);
			}
			
			double yscaling = height / imaginaryHeight;
			
			g.setColor(Color.black);
			
			g.drawLine(startx, starty, startx, starty - height);
			g.drawLine(startx, starty, startx + width, starty);
			//labels for the y-axis
			for (int i = 0; i < imaginaryHeight + 1; i++) {
				g.drawString(i + "", startx - 12, starty);
				starty -= (int) yscaling;
			}
				
			drawGraphLine(g, avlNodesVisited, yscaling, Color.red);
			drawGraphLine(g, bstNodesVisited, yscaling, Color.blue);
			drawGraphLine(g, splayNodesVisited, yscaling, Color.green);
			if (selection == 1) {
				highlightLine(g, avlNodesVisited, yscaling, Color.red);
			} else if (selection == 2) {
				highlightLine(g, bstNodesVisited, yscaling, Color.blue);
			} else if (selection == 3) {
				highlightLine(g, splayNodesVisited, yscaling, Color.green);
			}
		}
		
	}
	
	public void setOutputData(double outputdata[][], double[] extradata) {
		// Cloning a 2D array is shallow, so the rows stay shared with the caller, while
		// extradata's values are copied.
		this.outputdata = outputdata.clone();
		this.extradata = extradata.clone();
	}
	
	public void setimages(BufferedImage heightimage, BufferedImage nodesimage, BufferedImage cummulativeimage)
	{
		// paintComponent draws these for menu indexes 1, 2 and 3.
		this.heightimage=heightimage;
		this.nodesimage=nodesimage;
		this.cummulativeimage=cummulativeimage;
	}
	
}
