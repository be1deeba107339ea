/*
 * Runs a Swing window that animates a Balloon. main builds the frame on the event dispatch thread.
 * The constructor gives the balloon its starting mass, temperature, fuel, burn rate and tether
 * length, and shows it in a SimulationPanel. It then starts a timer that adjusts the wind with
 * seeded random amounts, advances the balloon and repaints the panel on every tick.
 */
package ui;

import hw1.Balloon;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.JFrame;
import javax.swing.Timer;
import javax.swing.WindowConstants;

public class SimulationMain extends JFrame {

	private static final long serialVersionUID = 1L;
	
    private Balloon balloon = new Balloon(20.0, 120.0);
    
	private Timer updateTimer;
	
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
				    // create and show window
					SimulationMain frame = new SimulationMain();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public SimulationMain() {
	    // set initial values
		balloon.setBalloonMass (105.0);
		balloon.setBalloonTemp (65.0);
	    balloon.setFuelRemaining (550.0);
	    balloon.setFuelBurnRate (5.0);
	    balloon.setTetherLength (500.0);
	    
	    // random generator is initialized/seeded here so that
	    // the same simulation is run on each execution
	    Random rand = new Random(0);
	    
		SimulationPanel simulationPanel = new SimulationPanel(balloon);
        setContentPane(simulationPanel);
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setBounds(100, 100, 700, 700);

        // Fires every 100 ms. On minutes divisible by 5 the wind first shifts by (r-0.7)*11, which
        // lies in [-7.7, 3.3). Exactly one more shift follows, chosen by divisibility by 3, else
        // by 2, else neither, so minute 15 gets both the 11.0 and the -7.0 shifts.
        updateTimer = new Timer(100, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
					
			    // change wind direction here
				if (balloon.getMinutes() % 5 == 0)
					balloon.changeWindDirection((rand.nextDouble()-0.7) * 11.0);
				
    			    // change wind direction here
					if (balloon.getMinutes() % 3 == 0)
						balloon.changeWindDirection((rand.nextDouble()-0.7) * -7.0);
					else if (balloon.getMinutes() % 2== 0)
    				    balloon.changeWindDirection((rand.nextDouble()-0.7) * -3.0);
				    else 
				    	balloon.changeWindDirection((rand.nextDouble()-0.7) * 3.0);				
				// Stepping after the wind changes lets this update use the new direction, and the
				// repaint then shows the stepped state.
				balloon.update();
				simulationPanel.repaint();
			}
		});
        updateTimer.start();
	}

}
