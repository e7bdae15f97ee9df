package DraraRio;

import java.awt.Graphics;

import javax.swing.JPanel;

public class BinTreePanel extends JPanel{

	private static final long serialVersionUID = -2064047929713235997L;
	public static final int NODE_VERTICAL_DISTANCE = 100;
	public BST bst;
	private static int NODE_SPACING = 30;
	private static final int ANIMATION_TIME = 10;
	private int lowestLevel = -1;

	public BinTreePanel(TreeApplet a){
		bst = new BST<Integer,Integer>(this);
	}
	
	public void insert(int i){
		bst.insert(i,i);
	}
	
	public void find(int i){
		bst.find(i);
	}
	
	@Override
	public void paintComponent(Graphics g){
		
	}
	
	public void drawLine(int x1,int y1,int x2,int y2, Graphics g){
		
		g.drawLine(getPhysicalX(x1,y1)+15, y1*NODE_VERTICAL_DISTANCE+15, getPhysicalX(x2,y2)+15, y2*NODE_VERTICAL_DISTANCE);
	}
	
	/**
	 * Slots 2x and 2x+1 on one row both map to slot x on the row above.
	 */
	public int getParentX(int x){
		return x/2;
	}
	
	/**
	 * On the lowest level, even slots step NODE_SPACING per index from base, and odd slots sit
	 * NODE_SPACING right of their even sibling. Higher rows center over their two children. y must
	 * not exceed lowestLevel.
	 */
	public int getPhysicalX(int x, int y){
		int w = this.getWidth();
		int base = w/(y+2);
		if(y == lowestLevel){
			if(x%2 == 1){
				return getPhysicalX(x-1,y)+NODE_SPACING;
			}else{
				return base+x*NODE_SPACING;
			}
		}else{
			return (getPhysicalX(x*2,y+1)+getPhysicalX(x*2+1,y+1))/2;
		}
	}
	
	public void setLevels(int levels){
		this.lowestLevel = levels;
	}

	@Override
	public void remove(int key) {
		bst.remove(key);
		
	}
}
