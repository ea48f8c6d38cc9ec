/*
 * Serializable base type with a fixed version id and an empty constructor.
 */
package com.example.workout.fitnesschallage.model;

import java.io.Serializable;

public class BaseObject implements Serializable {
	private static final long serialVersionUID = 1L;

	public BaseObject() {
		
	}
}
