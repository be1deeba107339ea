/*
 * Checks Balloon's physics through its public setters and getters, where each update() call is one
 * second of flight. The flight test follows one run through three phases, so each loop's bounds
 * continue the same counter and each phase relies on the state left by the one before.
 */
package hw1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class BalloonTest {

	// the values that SimulationMain starts with
	public static Balloon simulationBalloon() {
		Balloon balloon = new Balloon(20.0, 120.0);
		balloon.setBalloonMass(105.0);
		balloon.setBalloonTemp(65.0);
		balloon.setFuelRemaining(550.0);
		balloon.setFuelBurnRate(5.0);
		balloon.setTetherLength(500.0);
		return balloon;
	}

	@Test
	public void flightRisesHoldsAtTetherCoolsAndLands() {
		Balloon balloon = simulationBalloon();
		for (int i = 0; i < 5; i++)
			balloon.update();
		// Each second adds 5 * 1.6 = 8 C and loses a tenth of the gap to 20 C, so 65 becomes 68.5,
		// 71.65, 74.485, 77.04 and then 79.33.
		assertEquals(79.33, balloon.getBalloonTemp(), 0.01);
		assertEquals(525.0, balloon.getFuelRemaining(), 1e-9);
		assertEquals(10.13, balloon.getAltitude(), 0.01);

		// held at the end of the tether while the burner burns
		for (int i = 5; i < 110; i++) {
			balloon.update();
			if (i >= 35) {
				assertEquals(500.0, balloon.getAltitude(), 1e-9);
				assertEquals(0.0, balloon.getTetherRemaining(), 1e-9);
			}
		}
		// 550 units at 5 per second last exactly 110 updates, the total this loop reaches.
		assertEquals(0.0, balloon.getFuelRemaining(), 1e-9);

		// out of fuel: the air cools, the balloon comes down and stays on the ground
		double temp = balloon.getBalloonTemp();
		for (int i = 110; i < 200; i++)
			balloon.update();
		assertEquals(0.0, balloon.getFuelRemaining(), 1e-9);
		assertTrue(balloon.getBalloonTemp() < temp);
		assertEquals(0.0, balloon.getAltitude(), 1e-9);
		assertEquals(500.0, balloon.getTetherRemaining(), 1e-9);
	}

	@Test
	public void windDirectionWrapsBothWays() {
		Balloon balloon = new Balloon(20.0, 350.0);
		balloon.changeWindDirection(20.0);
		assertEquals(10.0, balloon.getWindDirection(), 1e-9);
		balloon.changeWindDirection(-30.0);
		assertEquals(340.0, balloon.getWindDirection(), 1e-9);
	}

	@Test
	public void clockCountsMinutesAndSeconds() {
		Balloon balloon = simulationBalloon();
		for (int i = 0; i < 61; i++)
			balloon.update();
		// 61 updates leave the clock at 61, so 61 / 60 gives 1 minute and 61 % 60 gives 1 second.
		assertEquals(1, balloon.getMinutes());
		assertEquals(1, balloon.getSeconds());
	}

}
