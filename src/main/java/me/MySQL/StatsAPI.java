package me.MySQL;

import java.sql.ResultSet;
import java.sql.SQLException;

public class StatsAPI {
    
    /**
     * Escapes a value for use inside a quoted SQL string literal.
     * 
     * @param value raw value
     * @return escaped value
     */
    private static String escape(String value) {
      if (value == null) {
        return null;
      }
      return value.replace("\\", "\\\\").replace("'", "''");
    }
    
    /**
     * PlayerExistsCheck
     * 
     * @param UUID Player-UUID
     * @return Boolean of Player exist
     */
    public static boolean playerExists(String UUID) {
      try (ResultSet rs = MySQL.query("SELECT * FROM  `Knockout` WHERE  `UUID` = '" + escape(UUID) + "'")) {
        if (!rs.next()) {
          return false;
        }
        // A matching row with a null UUID still counts as absent.
        if (rs.getString("UUID") != null) {
          return true;
        }
        return false;
      } catch (SQLException ex) {
    	  ex.printStackTrace();
      }
      // An SQLException gives no answer, so it is not reported as absent, which would lead callers
      // to insert a row.
      throw new IllegalStateException("playerExists: " + UUID);
    }
    
    /**
     * PlayerCreation
     * 
     * @param UUID Player-UUID
     */
    public static void createPlayer(String UUID) {
      if (!playerExists(UUID)) {
        MySQL.update("INSERT INTO `Knockout`(`UUID`, `KILLS`, `TODE`, `COINS`) VALUES ('" + escape(UUID) + "', '0', '0', '0');");
      }
    }
    
    
    /*
     * GETTER-METHODEN
     */
    
    /**
     * PlayerCoins abrufen
     * 
     * @param UUID
     * @return count
     */
    public static Integer getCoins(String UUID) {
      Integer i = 0;
      if (playerExists(UUID)) {
        try (ResultSet rs = MySQL.query("SELECT * FROM Knockout WHERE UUID= '" + escape(UUID) + "'")) {
          if (!rs.next()) {
        	  Integer.valueOf(rs.getInt("COINS"));
          }
          i = rs.getInt("COINS");
        }
        catch (SQLException ex) {
        	ex.printStackTrace();
        }
      }
      else {
        // The recursive result is discarded, so a newly created player gets 0 from this call.
        createPlayer(UUID);
        if (playerExists(UUID)) {
          getCoins(UUID);
        }
      }
      return i;
    }
    
    /**
     * PlayerKills abrufen
     * 
     * @param UUID
     * @return count
     */
    public static Integer getKills(String UUID) {
      Integer i = 0;
      if (playerExists(UUID)) {
        try (ResultSet rs = MySQL.query("SELECT * FROM Knockout WHERE UUID='" + escape(UUID) + "'")) {
          if (!rs.next()) {
            Integer.valueOf(rs.getInt("KILLS"));
          }
          i = rs.getInt("KILLS");
        }
        catch (SQLException ex) {
          ex.printStackTrace();
        }
      }
      else {
        createPlayer(UUID);
        if (playerExists(UUID)) {
          getKills(UUID);
        }
      }
      return i;
    }
    
    /**
     * PlayerTode abrufen
     * 
     * @param UUID
     * @return count
     */
    public static Integer getTode(String UUID) {
      Integer i = 0;
      if (playerExists(UUID)) {
        try (ResultSet rs = MySQL.query("SELECT * FROM Knockout WHERE UUID='" + escape(UUID) + "'")) {
          if (!rs.next()) {
            Integer.valueOf(rs.getInt("TODE"));
          }
          i = rs.getInt("TODE");
        }
        catch (SQLException ex) {
          ex.printStackTrace();
        }
      }
      else {
        createPlayer(UUID);
        if (playerExists(UUID)) {
          getTode(UUID);
        }
      }
      return i;
    }
    
    /*
     * SETTER
     */
    public static void setCoins(String UUID, Integer Coins) {
      if (playerExists(UUID)) {
        // The count is written inside quotes, so the database receives it as a string literal.
        MySQL.update("UPDATE Knockout SET COINS= '" + Coins + "' WHERE UUID= '" + escape(UUID) + "';");
      }
      else {
        createPlayer(UUID);
        if (playerExists(UUID)) {
          setCoins(UUID, Coins);
        }
      }
    }
    
    public static void setKills(String UUID, Integer Kills) {
      if (playerExists(UUID)) {
        MySQL.update("UPDATE Knockout SET KILLS= '" + Kills + "' WHERE UUID= '" + escape(UUID) + "';");
      }
      else {
        createPlayer(UUID);
        if (playerExists(UUID)) {
          setKills(UUID, Kills);
        }
      }
    }
    
    public static void setTode(String UUID, Integer Tode) {
      if (playerExists(UUID)) {
        MySQL.update("UPDATE Knockout SET TODE= '" + Tode + "' WHERE UUID= '" + escape(UUID) + "';");
      }
      else {
        createPlayer(UUID);
        if (playerExists(UUID)) {
          setTode(UUID, Tode);
        }
      }
    }
    
    /*
     * ADDITIONEN
     */
    
    /**
     * Coins hinzufügen
     * 
     * @param UUID
     * @param Coins
     */
    public static void addCoins(String UUID, Integer Coins) {
      if (playerExists(UUID)) {
        // The read and the write are two separate statements, so two calls running at once for the
        // same UUID can both read the same old value, and one addition is lost.
        setCoins(UUID, getCoins(UUID) + Coins);
      }
      else {
        createPlayer(UUID);
        // After the insert the player exists, so this second call takes the update branch; if the
        // insert fails no second call is made.
        if (playerExists(UUID)) {
          addCoins(UUID, Coins);
        }
      }
    }
    
    /**
     * Kills hinzufügen
     * 
     * @param UUID
     * @param Kills
     */
    public static void addKills(String UUID, Integer Kills) {
      if (playerExists(UUID)) {
        setKills(UUID, getKills(UUID) + Kills);
      }
      else {
        createPlayer(UUID);
        if (playerExists(UUID)) {
          addKills(UUID, Kills);
        }
      }
    }
    
    /**
     * Tode hinzufügen
     * 
     * @param UUID
     * @param Tode
     */
    public static void addTode(String UUID, Integer Tode) {
      if (playerExists(UUID)) {
        setTode(UUID, getTode(UUID) + Tode);
      }
      else {
        createPlayer(UUID);
        if (playerExists(UUID)) {
          addTode(UUID, Tode);
        }
      }
    }
    
    /*
     * CoinsRemover
     */
    public static void removeCoins(String UUID, Integer Coins) {
      if (playerExists(UUID)) {
        // Nothing limits the result, so a removal larger than the balance leaves it negative, and
        // nothing is written if the player has no row.
        setCoins(UUID, getCoins(UUID) - Coins);
      }
    }
    
    /**
     * Position of the player in the ranking ordered by kills
     * 
     * @param p Player-UUID
     * @return rank
     */
    public static Integer getUserRanking(String p) {
   		// Walks the whole table on each call, so cost grows with the number of stored players.
   		boolean done = false;
   		int n = 0;
   		try {
   			ResultSet rs = MySQL.query("SELECT UUID FROM Knockout ORDER BY KILLS DESC;");
   			// Rows are counted until the UUID matches, so the result is the 1-based position in
   			// descending kill order, and players with equal kills are ordered as the database
   			// returns them. If the UUID never matches, every row is counted and the result equals
   			// the table size.
   			while ((!done) && (rs.next())) {
   				n++;
   				if (rs.getString(1).equalsIgnoreCase(p)) {
   					done = true;
   				}
   			}
   			rs.close();
   		} catch (Exception ex) {
   			System.err.println("[] gSystem-Error-User-getUserRanking []");
   			System.err.println(ex);
   			System.err.println("[] gSystem-Error-User-getUserRanking []");
   		}
   		
   		// Zero is returned when the query throws before any row is read, or when the table is
   		// empty.
   		return n;
   	}
}
