/*
 * Converts depots in a JSF select to ID strings and back into new Depot instances that carry only
 * the ID.
 */
package obvatia.scan.converters;

import obvatia.bl.plant.Depot;

import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.convert.Converter;
import jakarta.faces.convert.FacesConverter;

@FacesConverter("SelectDepotConvertor")
public class SelectDepotConvertor implements Converter<Object> {

    public Object getAsObject(FacesContext fc, UIComponent uic, String string) {
        if ("".equals(string)) {
            return null;
        } else {
            // The placeholder depot renders as "-1" and comes back as a new Depot with ID -1, not
            // the shared placeholder instance.
            return new Depot(Long.parseLong(string));
        }
    }

    public String getAsString(FacesContext fc, UIComponent uic, Object o) {
        if (o == null) {
            return null;
        } else if (o instanceof Depot) {
            return String.valueOf(((Depot) o).getID());
        } else {
            return null;
        }
    }
}
