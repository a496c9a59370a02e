// Stand-in for the Spigot 1.8.8 server: a mutable 3D vector; its setters return it for chaining.
package org.bukkit.util;

public class Vector {

	private double x;
	private double y;
	private double z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector multiply(double m) {
		x *= m;
		y *= m;
		z *= m;
		return this;
	}

	public Vector setY(double y) {
		this.y = y;
		return this;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	@Override
	public String toString() {
		return String.format(java.util.Locale.ROOT, "%.3f %.3f %.3f", x, y, z);
	}
}
