/*
 * Paints SimulationPanel into a 700 by 700 BufferedImage for a Balloon advanced a few seconds. It
 * then reads the child labels by index and samples a pixel of the result. The second test checks
 * that the panel still builds its readouts when the windsock image file is absent.
 */
package ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import hw1.Balloon;
import hw1.BalloonTest;

public class SimulationPanelTest {

	@Test
	public void paintShowsTheBalloonAndItsReadouts() {
		Balloon balloon = BalloonTest.simulationBalloon();
		for (int i = 0; i < 3; i++)
			balloon.update();

		SimulationPanel panel = new SimulationPanel(balloon);
		panel.setSize(700, 700);
		BufferedImage image = new BufferedImage(700, 700, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		panel.paint(g);
		g.dispose();

		// the four compass letters come first, then the readouts
		assertEquals("0 m 03 s", ((JLabel) panel.getComponent(4)).getText().trim());
		// The expected text uses the same format on the live altitude, so it follows the physics;
		// trim() drops any padding in the label.
		assertEquals(String.format("%4.2f m altitude", balloon.getAltitude()),
				((JLabel) panel.getComponent(5)).getText().trim());
		// the balloon image is drawn at its altitude
		assertNotEquals(Color.WHITE.getRGB(), image.getRGB(330, 585 - (int) balloon.getAltitude()));
	}

	@Test
	public void paintWithoutTheImagesStillShowsTheReadouts() throws Exception {
		Balloon balloon = BalloonTest.simulationBalloon();
		balloon.update();

		// as when started from a folder without resources/
		Path windsock = Paths.get("resources/windsock.png");
		// Both paths are relative to the working directory, and the move fails if the .hidden file
		// already exists.
		Path hidden = Paths.get("resources/windsock.png.hidden");
		SimulationPanel panel;
		Files.move(windsock, hidden);
		try {
			panel = new SimulationPanel(balloon);
		} finally {
			// The restore sits in finally, so the image comes back even if the constructor throws,
			// and it is gone only while the panel loads.
			Files.move(hidden, windsock);
		}
		panel.setSize(700, 700);
		Graphics2D g = new BufferedImage(700, 700, BufferedImage.TYPE_INT_ARGB).createGraphics();
		panel.paint(g);
		g.dispose();

		// One update reads as zero minutes and 01 seconds, which shows the readouts are built even
		// without the image.
		assertEquals("0 m 01 s", ((JLabel) panel.getComponent(4)).getText().trim());
	}

}
