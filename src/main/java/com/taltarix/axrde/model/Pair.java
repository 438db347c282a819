/*
 * Holds two Piece objects as an ordered pair, taking the first piece's type at construction.
 * Equality needs both pieces equal in order; swapped pairs compare unequal, though XOR gives them
 * identical hashes.
 */
package com.taltarix.axrde.model;

import com.taltarix.axrde.Piece;

public class Pair {
	private final int type;
	
	private final Piece left;
	private final Piece right;

	public Pair(Piece x, Piece y) {
		this.left = x;
		this.right = y;
		type = x.type;
	}

	public Piece getLeft() {
		return left;
	}

	public Piece getRight() {
		return right;
	}

	@Override
	public int hashCode() {
		return left.hashCode() ^ right.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof Pair)) {
			return false;
		}
		Pair other = (Pair) o;
		return this.left.equals(other.getLeft()) && this.right.equals(other.getRight());
	}

	public int getType() {
		return type;
	}
}
