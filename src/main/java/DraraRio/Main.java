/*
 * Starts the Swing interface. main schedules createAndShowGUI on the event dispatch thread, which
 * builds a frame that exits the program on close and adds a new Main in the center.
 */
package DraraRio;

import java.awt.BorderLayout;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class Main extends JApplet {

	TreeApplet panel1;
	
	static Main main;

	public Main() {
		// Calling init here means the content pane already holds a TreeApplet before the frame
		// packs it.
		init();
	}

	@Override
	public void init() {
		
		    panel1 = new TreeApplet(); 
		    getContentPane().add(panel1); 
		

	}

	/**
	 * 
	 * Create main container and add this
	 */
	private static void createAndShowGUI() {
		JFrame frame = new JFrame("");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		main = new Main();
		frame.add(main, BorderLayout.CENTER);

		// Display the window.
		frame.pack();
		frame.setVisible(true);
	}

	public static void main(String[] args) {

		// Create and set up the window.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				createAndShowGUI();
			}
		});
	}

}
