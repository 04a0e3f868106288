/*
 * Public-field passenger entry; name and id_card start as empty strings, not null.
 */
package net.syvato.shanglv.main.info;

public class CommonlyUsedPassengerInfo {
	public long id;
	public String name = "";
	public String id_card = "";	
}
