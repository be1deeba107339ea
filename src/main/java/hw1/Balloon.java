package hw1;

/**
 * A tethered hot-air balloon. Each call to update() simulates one second.
 *
 */
public class Balloon {

	private static final double AIR_PRESSURE = 101325.0;     // Pa
	private static final double GAS_CONSTANT = 287.05;       // J/(kg K) for dry air
	private static final double KELVIN = 273.15;
	private static final double ENVELOPE_VOLUME = 1000.0;    // m^3
	private static final double GRAVITY = 9.81;              // m/s^2
	private static final double HEAT_PER_KPA = 1.6;          // C gained per kPa of fuel burned
	private static final double HEAT_LOSS_RATE = 0.1;        // share of the temperature difference lost each second

	private double outsideAirTemp;
	private double windDirection;
	private double balloonTemp;
	private double balloonMass;
	private double fuelRemaining;
	private double fuelBurnRate;
	private double tetherLength;
	private double altitude;
	private double velocity;
	private int time;

	public Balloon(double outsideAirTemp, double windDirection) {
		this.outsideAirTemp = outsideAirTemp;
		this.windDirection = windDirection;
		// the air in the envelope starts at the outside temperature
		balloonTemp = outsideAirTemp;
	}

	public void setBalloonMass(double mass) {
		balloonMass = mass;
	}

	public void setBalloonTemp(double temp) {
		balloonTemp = temp;
	}

	public void setFuelRemaining(double fuel) {
		fuelRemaining = fuel;
	}

	public void setFuelBurnRate(double rate) {
		fuelBurnRate = rate;
	}

	public void setTetherLength(double length) {
		tetherLength = length;
	}

	public double getOutsideAirTemp() {
		return outsideAirTemp;
	}

	public double getBalloonTemp() {
		return balloonTemp;
	}

	public double getFuelRemaining() {
		return fuelRemaining;
	}

	public double getWindDirection() {
		return windDirection;
	}

	public double getAltitude() {
		return altitude;
	}

	public double getTetherRemaining() {
		return tetherLength - altitude;
	}

	public int getMinutes() {
		return time / 60;
	}

	public int getSeconds() {
		return time % 60;
	}

	public void changeWindDirection(double degrees) {
		// Keeps the direction in [0, 360), e.g. 350 + 20 gives 10 and 10 - 30 gives 340.
		windDirection = ((windDirection + degrees) % 360 + 360) % 360;
	}

	public void update() {
		time++;

		// burn this second's fuel, or what is left of it
		double burned = Math.min(fuelBurnRate, fuelRemaining);
		fuelRemaining -= burned;

		// the burner heats the air while it loses heat to the outside
		balloonTemp += burned * HEAT_PER_KPA - (balloonTemp - outsideAirTemp) * HEAT_LOSS_RATE;

		// lift from the lighter air inside, less the weight of the balloon
		double outsideDensity = airDensity(outsideAirTemp);
		double insideDensity = airDensity(balloonTemp);
		double netForce = ENVELOPE_VOLUME * (outsideDensity - insideDensity) * GRAVITY - balloonMass * GRAVITY;
		double acceleration = netForce / (balloonMass + ENVELOPE_VOLUME * insideDensity);

		velocity += acceleration;
		altitude += velocity;

		// the ground and the tether hold the balloon between them
		if (altitude <= 0) {
			altitude = 0;
			velocity = 0;
		} else if (altitude >= tetherLength) {
			altitude = tetherLength;
			velocity = 0;
		}
	}

	private static double airDensity(double temp) {
		return AIR_PRESSURE / (GAS_CONSTANT * (temp + KELVIN));
	}

}
