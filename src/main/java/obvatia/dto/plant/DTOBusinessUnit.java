/*
 * Code DTO for a business unit, offered for selection on the login page.
 */
package obvatia.dto.plant;

import obvatia.dto.DTOCode;

public class DTOBusinessUnit extends DTOCode {}
