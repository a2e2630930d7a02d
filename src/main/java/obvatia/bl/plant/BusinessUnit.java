/*
 * A persistent object that adds one settable link to a Plant.
 */
package obvatia.bl.plant;

import obvatia.bl.PersistentObject;

public class BusinessUnit extends PersistentObject {

	private Plant plant;

	public Plant getPlant() {
		return plant;
	}

	public void setPlant(Plant plant) {
		this.plant = plant;
	}
}
