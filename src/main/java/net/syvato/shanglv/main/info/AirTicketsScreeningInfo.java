/*
 * Mutable filter option with public fields; tag starts as true and citytag starts as zero.
 */
package net.syvato.shanglv.main.info;

public class AirTicketsScreeningInfo {
	public String name;
	public String key;
	public Boolean tag = true;
	public Integer citytag = 0;
}
