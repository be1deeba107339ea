/*
 * Draws the balloon simulation on a 600x600 panel that has no layout manager. The constructor
 * keeps the shared Balloon, loads the windsock and balloon images from files and places the
 * compass letters and six status labels. On each repaint, paintComponent reads the balloon. It
 * draws the windsock rotated by the wind direction and the balloon at a height taken from its
 * altitude, and rewrites the labels right-aligned. If an image cannot be read, a message is
 * printed and the windsock is not drawn.
 */
package ui;

import hw1.Balloon;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This JPanel subclass handles the visual display of the balloon simulation.
 *
 */
public class SimulationPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	
	private Balloon balloon;
	private BufferedImage windsockImage;
	private BufferedImage balloonImage;
	
	private JLabel timeLabel;
	private JLabel altLabel;
	private JLabel airTempLabel;
	private JLabel balloonTempLabel;
	private JLabel tankFillLabel;
	private JLabel tetherRemainingLabel;
	
	
	public SimulationPanel(Balloon balloon) {
		this.balloon = balloon;
		Dimension dim = new Dimension(600, 600);
		
		setBackground(Color.WHITE);
		setPreferredSize(dim);
		setMaximumSize(dim);
		setMinimumSize(dim);
		// With no layout manager, the labels keep the exact bounds that makeLabel and updateLabel
		// give them.
		setLayout(null);
		
		String windsockPath = "resources/windsock.png";
		String balloonPath = "resources/balloon.png";
		try {
			windsockImage = ImageIO.read(new File(windsockPath));
			balloonImage = ImageIO.read(new File(balloonPath));
		} catch (IOException e) {
			System.err.println("Could not open an image file, check that image files are in correct locations.");
		}
		
		makeLabel("N", 615, 10);
		makeLabel("W", 555, 70);
		makeLabel("E", 675, 70);
		makeLabel("S", 615, 130);

		timeLabel   		= makeLabel("time",  					680, 160);
		altLabel            = makeLabel("altLabel",             680, 180);
		airTempLabel  		= makeLabel("airTempLabel", 		    680, 200); 
		balloonTempLabel 	= makeLabel("balloonTempLabel",  	680, 220);
		tankFillLabel  		= makeLabel("tankFillLabel",      	680, 240);   
		tetherRemainingLabel= makeLabel("tetherRemainingLabel",  680, 260);
	}
	
	/**
	 * x is the label's right edge: text 20 pixels wide placed at x 615 spans 595 to 615.
	 */
	private JLabel makeLabel(String text, int x, int y) {
		JLabel l = new JLabel(text);
		l.setFont(new Font("SansSerif", Font.BOLD, 20));
		Dimension size = l.getPreferredSize();
		l.setBounds(x-size.width, y, size.width, size.height);
		add(l);
		return l;
	}
	
	private void updateLabel(JLabel label, String text) {
		// Keep the label's right edge fixed: the left edge is moved by the difference
		// in widths of the current and new label text.
		Rectangle r = label.getBounds();
		double currWidth = r.getWidth();
		// Pads the text with leading spaces to at least 20 characters, so short values still take
		// a wide label.
		String rightJustify = String.format("%20s", text);
		label.setText(rightJustify);
		Dimension size = label.getPreferredSize();
		// Moving the left edge by the change in width holds the right edge still: growing from 150
		// to 170 pixels shifts x left by 20.
		double x = label.getX() + currWidth - size.width;
		r.setBounds((int) x, (int) r.getY(), size.width, size.height);
		label.setBounds(r);
	}
	
	public void paintComponent(Graphics g) {
		// Clears the panel to its white background before the frame is drawn.
		super.paintComponent(g);

		Graphics2D g2 = (Graphics2D) g;

		// We want an image of a windsock and an image of a balloon

		// 1. Draw the windsock, rotated without clipping, if its image could be read

		if (windsockImage != null) {
			double deg = balloon.getWindDirection();
			double sin = Math.abs(Math.sin(Math.toRadians(-deg))),
					cos = Math.abs(Math.cos(Math.toRadians(-deg)));
			int w = windsockImage.getWidth();
			int h = windsockImage.getHeight();
			// Bounding box of the rotated image: at 90 degrees a w-by-h image needs h by w, and at
			// 0 degrees it stays w by h.
			int neww = (int)Math.floor(w*cos+h*sin);
			int newh = (int)Math.floor(h*cos+w*sin);


			BufferedImage rotated = new BufferedImage(neww, newh, windsockImage.getType());
			Graphics2D graphic = rotated.createGraphics();
			// Centres the original image in the larger canvas, then rotates it about its own
			// centre so no corner is cut off.
			graphic.translate((neww-w)/2, (newh-h)/2);
			graphic.rotate(Math.toRadians(-deg), w/2, h/2);
			graphic.drawRenderedImage(windsockImage, null);
			graphic.dispose();		
			// Centres the rotated windsock at (610, 85), among the N, W, E and S letters.
			g2.drawImage(rotated, 610-rotated.getWidth()/2, 85-rotated.getHeight()/2,null);	
		}
		
		// end draw the windsock

		// 2. Draw the balloon

		g2.drawImage(balloonImage, 300, 545 - (int) balloon.getAltitude(),null);

		// end draw the balloon

		// 3. Draw the text
		
		updateLabel(timeLabel,   String.format("%d m %02d s", balloon.getMinutes(), balloon.getSeconds()));
		updateLabel(altLabel,    String.format("%4.2f m altitude", balloon.getAltitude()));
		updateLabel(airTempLabel,   String.format("%4.2f  C outside", balloon.getOutsideAirTemp()));
		updateLabel(balloonTempLabel, String.format("%4.2f  C balloon", balloon.getBalloonTemp()));
		updateLabel(tankFillLabel,   String.format("%4.2f   kPa fuel", balloon.getFuelRemaining()));
		updateLabel(tetherRemainingLabel, String.format("%4.2f   m tether", balloon.getTetherRemaining()));
	}
	
}
