/*
 * Keeps one connection in the static con, shared by every caller: connect sets it, update and
 * query use it and close ends it, so connect must have succeeded before either of those runs.
 * Settings get defaults only when MySQL.yml is missing and are then read back from the same
 * configuration to build the URL. SQL errors are printed or sent to the console rather than
 * thrown.
 */
package me.MySQL;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import me.Main.Florian;

import org.bukkit.Bukkit;

/**
 * The connection to the MySQL server named in MySQL.yml, written with defaults when it is absent.
 * Creates the table Knockout that StatsAPI reads and writes.
 */
public class MySQL {

	public static Connection con;
	
	public static void connect(){
		if(!Florian.mysqlFile.exists()){
			Florian.mysqlCfg.set("host", "localhost");
			Florian.mysqlCfg.set("port", 3306);
			Florian.mysqlCfg.set("database", "Knockout");
			Florian.mysqlCfg.set("username", "knockout");
			Florian.mysqlCfg.set("password", "");
			// If saving fails the defaults are still set in memory, so the connection below is
			// tried with them anyway.
			try{
				Florian.mysqlCfg.save(Florian.mysqlFile);
			}catch(IOException ex){
				ex.printStackTrace();
			}
		}
		try{
			con = DriverManager.getConnection("jdbc:mysql://" + Florian.mysqlCfg.getString("host") + ":" + Florian.mysqlCfg.getInt("port") + "/" + Florian.mysqlCfg.getString("database"), Florian.mysqlCfg.getString("username"), Florian.mysqlCfg.getString("password"));
			// update catches its own SQLException, so a failed CREATE TABLE still reaches the
			// success message; IF NOT EXISTS leaves an existing table and its rows alone.
			update("CREATE TABLE IF NOT EXISTS Knockout (UUID VARCHAR(100), KILLS INT, TODE INT, COINS INT)");
			Bukkit.getConsoleSender().sendMessage(Florian.Prefix + "§aDie MySQL-Verbindung wurde aufgebaut!");
		}catch(SQLException ex){
			Bukkit.getConsoleSender().sendMessage(Florian.Error + "§cDie MySQL-Verbindung ist fehlgeschlagen: " + ex.getMessage());
		}
	}
	
	public static void close(){
		try{
			if(con != null){
				con.close();
			}
		}catch(SQLException ex){
			ex.printStackTrace();
		}
	}
	
	public static void update(String qry){
		try(Statement st = con.createStatement()){
			st.executeUpdate(qry);
		}catch(SQLException ex){
			ex.printStackTrace();
		}
	}
	
	public static ResultSet query(String qry){
		try{
			Statement st = con.createStatement();
			// closing the ResultSet closes this statement too
			st.closeOnCompletion();
			return st.executeQuery(qry);
		}catch(SQLException ex){
			ex.printStackTrace();
		}
		// Callers get null when the query failed and must check for it before reading rows.
		return null;
	}
}
