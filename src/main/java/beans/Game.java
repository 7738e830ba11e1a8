/*
 * Holds one game record tied to a username: name, purchase date as java.sql.Date, price, playtime,
 * completion and studio. The constructor sets every field, and only the studio has a setter
 * afterwards.
 */
package beans;

import java.sql.Date;

public class Game {
	private int pk;
	private String name;
	private Date buyDate;
	private double price;
	private double playtime;
	private double completiton;
	private String studio;
	private String username;
	
	public Game(int pk, String name, Date buyDate, double price, double playtime, double completiton, String studio, String username){
		this.pk = pk;
		this.name = name;
		this.buyDate = buyDate;
		this.price = price;
		this.playtime = playtime;
		this.completiton = completiton;
		this.studio = studio;
		this.username = username;
	}

	public void setStudio(String studio) {
		this.studio = studio;
	}
	
	
}
