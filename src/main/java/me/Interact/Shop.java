/*
 * Builds and opens a 54-slot kit selection menu when a player uses an item whose display name
 * matches "§cKitauswahl", ignoring letter case. Each kit's state is read from the shared
 * Florian.cfg under the key "<player name>.<kit>", and getBoolean yields false when that key is
 * absent. A player holding knockout.ALL is treated as owning every kit, and those flags are
 * written back into the config while the menu is built. Eight kits each appear twice, as an icon
 * row entry and as a price or "Gekauft" marker next to it, framed by filler panes. Any exception
 * raised during the name lookup or the build is swallowed, so the interaction then does nothing.
 */
package me.Interact;

import me.Main.Florian;
import me.Manager.Items;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

/**
 * Bukkit listener with no fields of its own; all state it reads or changes lives in the static
 * Florian.cfg, and it only reacts once an instance is registered with the plugin manager.
 */
public class Shop implements Listener
{

    /**
     * Runs for every PlayerInteractEvent, whatever the action or clicked block, so the display
     * name check is the only filter; the event is never cancelled here, so the normal use of the
     * item still happens.
     */
    @EventHandler
    public void on(PlayerInteractEvent e)
    {
        Player p = e.getPlayer();
        // The try covers the whole handler: with an empty hand getItem() is null, so the call
        // chain in the condition throws and the catch below turns that interaction into a silent
        // no-op.
        try
        {
            // The whole name, including the § color prefix, must match; only letter case may
            // differ, so "§CKitauswahl" would also open the menu.
            if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cKitauswahl"))
            {
                // Six rows of nine slots, created without a holder; every one of the 54 slots is
                // filled below, so no slot is left empty and the layout is fixed by index.
                Inventory inv = Bukkit.createInventory(null, 54, "§6Wähle ein Kit!");
                // Slots 0 to 8 form the top border; every filler pane in the menu uses this same
                // call with the name "§0".
                inv.setItem(0, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                inv.setItem(1, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                inv.setItem(2, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                inv.setItem(3, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                inv.setItem(4, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                inv.setItem(5, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                inv.setItem(6, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                inv.setItem(7, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                inv.setItem(8, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));

                // Slots 9 and 17 close the sides of the first marker row, which uses the even
                // slots between them.
                inv.setItem(9, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));

                // First marker row, slots 10, 12, 14 and 16, covers Angler, Bogenschütze, Speedy
                // and Schneeman. The permission is checked here alongside the flag because on a
                // player's first open the flags are not yet stored; they are only set further
                // down, in the icon rows.
                if(Florian.cfg.getBoolean(p.getName() + ".Angler") || p.hasPermission("knockout.ALL"))
                {
                    inv.setItem(10, Items.Material_ID_Anzahl_Name(Material.INK_SACK, 10, 1, "§aGekauft"));

                }else
                {
                    // Not owned: the marker carries the kit name plus its price as two lore lines,
                    // for example Angler at 1200 Coins; Bogenschütze at 1600, Speedy at 1800 and
                    // Schneeman at 2200 follow the same pattern.
                    inv.setItem(10, Items.Material_ID_Anzahl_Name_Lore2(Material.INK_SACK, 8, 1, "§cAngler", "§7Kosten§8:", "§e1200 Coins"));
                }

                inv.setItem(11, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));

                if(Florian.cfg.getBoolean(p.getName() + ".Bogenschütze") || p.hasPermission("knockout.ALL"))
                {
                    inv.setItem(12, Items.Material_ID_Anzahl_Name(Material.INK_SACK, 10, 1, "§aGekauft"));

                }else
                {
                    inv.setItem(12, Items.Material_ID_Anzahl_Name_Lore2(Material.INK_SACK, 8, 1, "§cBogenschütze", "§7Kosten§8:", "§e1600 Coins"));
                }

                inv.setItem(13, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));

                if(Florian.cfg.getBoolean(p.getName() + ".Speedy") || p.hasPermission("knockout.ALL"))
                {
                    inv.setItem(14, Items.Material_ID_Anzahl_Name(Material.INK_SACK, 10, 1, "§aGekauft"));
                }else
                {
                    inv.setItem(14, Items.Material_ID_Anzahl_Name_Lore2(Material.INK_SACK, 8, 1, "§cSpeedy", "§7Kosten§8:", "§e1800 Coins"));
                }
                inv.setItem(15, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));

                if(Florian.cfg.getBoolean(p.getName() + ".Schneeman") || p.hasPermission("knockout.ALL"))
                {
                    inv.setItem(16, Items.Material_ID_Anzahl_Name(Material.INK_SACK, 10, 1, "§aGekauft"));
                }else
                {
                    inv.setItem(16, Items.Material_ID_Anzahl_Name_Lore2(Material.INK_SACK, 8, 1, "§cSchneeman", "§7Kosten§8:", "§e2200 Coins"));
                }
                inv.setItem(17, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                inv.setItem(18, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));

                // Icon rows, slots 19 to 25 and 28 to 34: an owned kit shows its item, otherwise a
                // BARRIER named "… nicht Freigeschaltet" whose lore lists what the kit contains.
                // This check reads only the config flag; the permission block right after it may
                // overwrite the same slot.
                if(Florian.cfg.getBoolean(p.getName() + ".Angler"))
                {
                    inv.setItem(19, Items.Material_ID_Anzahl_Name(Material.FISHING_ROD, 0, 1, "§cAngler"));
                }else
                {
                    inv.setItem(19, Items.Material_ID_Anzahl_Name_Lore1(Material.BARRIER, 0, 1, "§cAngler nicht Freigeschaltet", "§7- 1x Angel"));
                }
                // For knockout.ALL the slot is overwritten with the kit icon whatever the flag
                // says, and the flag is stored as true, so after one open that player counts as
                // owning the kit in the config even if the permission is later removed.
                if(p.hasPermission("knockout.ALL"))
                {
                    inv.setItem(19, Items.Material_ID_Anzahl_Name(Material.FISHING_ROD, 0, 1, "§cAngler"));
                    // Writes into the shared Florian.cfg in memory, so every later getBoolean on
                    // this key, in this method or on the next open, returns true.
                    Florian.cfg.set(p.getName() + ".Angler", true);
                }
                inv.setItem(20, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                if(Florian.cfg.getBoolean(p.getName() + ".Bogenschütze"))
                {
                    inv.setItem(21, Items.Material_ID_Anzahl_Name(Material.BOW, 0, 1, "§cBogenschütze"));

                }else
                {
                    inv.setItem(21, Items.Material_ID_Anzahl_Name_Lore2(Material.BARRIER, 0, 1, "§cBogenschütze nicht Freigeschaltet", "§7- 1x Bogen mit Schlag 1", "§7- x2 Pfeile"));
                }

                if(p.hasPermission("knockout.ALL"))
                {
                    inv.setItem(21, Items.Material_ID_Anzahl_Name(Material.BOW, 0, 1, "§cBogenschütze"));
                    Florian.cfg.set(p.getName() + ".Bogenschütze", true);
                }

                inv.setItem(22, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));

                if(Florian.cfg.getBoolean(p.getName() + ".Speedy"))
                {
                    inv.setItem(23, Items.Material_ID_Anzahl_Name(Material.SUGAR, 0, 1, "§cSpeedy"));
                }else
                {
                    inv.setItem(23, Items.Material_ID_Anzahl_Name_Lore1(Material.BARRIER, 0, 1, "§cSpeedy nicht Freigeschaltet", "§7- 1x Speedy"));
                }
                if(p.hasPermission("knockout.ALL"))
                {
                    inv.setItem(23, Items.Material_ID_Anzahl_Name(Material.SUGAR, 0, 1, "§cSpeedy"));
                    Florian.cfg.set(p.getName() + ".Speedy", true);
                }
                inv.setItem(24, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                // Worked case for a player without knockout.ALL whose config has only Speedy set:
                // slot 14 shows Gekauft and slot 23 sugar, while Schneeman shows a BARRIER at 25
                // and its price of 2200 Coins at 16.
                if(Florian.cfg.getBoolean(p.getName() + ".Schneeman"))
                {
                    inv.setItem(25, Items.Material_ID_Anzahl_Name(Material.SNOW_BALL, 0, 1, "§cSchneeman"));
                }else
                {
                    inv.setItem(25, Items.Material_ID_Anzahl_Name_Lore1(Material.BARRIER, 0, 1, "§cSchneeman nicht Freigeschaltet", "§7- 16x Schneebälle"));
                }
                if(p.hasPermission("knockout.ALL"))
                {
                    inv.setItem(25, Items.Material_ID_Anzahl_Name(Material.SNOW_BALL, 0, 1, "§cSchneeman"));
                    Florian.cfg.set(p.getName() + ".Schneeman", true);
                }
                inv.setItem(26, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                inv.setItem(27, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                // Second icon row starts here: Enderman, Stickman, Bauarbeiter and Extrem in slots
                // 28, 30, 32 and 34, with the same flag check followed by a permission override as
                // in the row above.
                if(Florian.cfg.getBoolean(p.getName() + ".Enderman"))
                {
                    inv.setItem(28, Items.Material_ID_Anzahl_Name(Material.ENDER_PEARL, 0, 1, "§cEnderman"));
                }else
                {
                    inv.setItem(28, Items.Material_ID_Anzahl_Name_Lore2(Material.BARRIER, 0, 1, "§cEnderman nicht Freigeschaltet", "§7- 3x Enderperle", ""));
                }

                if(p.hasPermission("knockout.ALL"))
                {
                    inv.setItem(28, Items.Material_ID_Anzahl_Name(Material.ENDER_PEARL, 0, 1, "§cEnderman"));
                    Florian.cfg.set(p.getName() + ".Enderman", true);
                }

                inv.setItem(29, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                if(Florian.cfg.getBoolean(p.getName() + ".Stickman"))
                {
                    inv.setItem(30, Items.Material_ID_Anzahl_Name(Material.STICK, 0, 1, "§cStickman"));
                }else
                {
                    inv.setItem(30, Items.Material_ID_Anzahl_Name_Lore1(Material.BARRIER, 0, 1, "§cStickman nicht Freigeschaltet", "§7- 1x Stick mit Rückstoß 2"));
                }
                if(p.hasPermission("knockout.ALL"))
                {
                    inv.setItem(30, Items.Material_ID_Anzahl_Name(Material.STICK, 0, 1, "§cStickman"));
                    Florian.cfg.set(p.getName() + ".Stickman", true);
                }
                inv.setItem(31, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                if(Florian.cfg.getBoolean(p.getName() + ".Bauarbeiter"))
                {
                    inv.setItem(32, Items.Material_ID_Anzahl_Name(Material.DIAMOND_PICKAXE, 0, 1, "§cBauarbeiter"));
                }else
                {
                    // Bauarbeiter and Extrem list three lore lines, so they use the Lore3 builder
                    // instead of Lore1 or Lore2.
                    inv.setItem(32, Items.Material_ID_Anzahl_Name_Lore3(Material.BARRIER, 0, 1, "§cBauarbeiter nicht Freigeschaltet", "§7- 32 Blöcke", "§7- 1x Pickaxe mit Effizienz 2", "§7Blöcke gehen nach 10sek weg!"));
                }
                if(p.hasPermission("knockout.ALL"))
                {
                    inv.setItem(32, Items.Material_ID_Anzahl_Name(Material.DIAMOND_PICKAXE, 0, 1, "§cBauarbeiter"));
                    Florian.cfg.set(p.getName() + ".Bauarbeiter", true);
                }

                inv.setItem(33, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                if(Florian.cfg.getBoolean(p.getName() + ".Extrem"))
                {
                    inv.setItem(34, Items.Material_ID_Anzahl_Name(Material.FIREBALL, 0, 1, "§cExtrem"));
                }else
                {
                    inv.setItem(34, Items.Material_ID_Anzahl_Name_Lore3(Material.BARRIER, 0, 1, "§cExtrem nicht Freigeschaltet", "§7- 1x Bogen mit Schlag 1", "§7- x2 Pfeile", "§7- 1x Angel"));
                }
                if(p.hasPermission("knockout.ALL"))
                {
                    inv.setItem(34, Items.Material_ID_Anzahl_Name(Material.FIREBALL, 0, 1, "§cExtrem"));
                    Florian.cfg.set(p.getName() + ".Extrem", true);
                }

                inv.setItem(35, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                inv.setItem(36, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));

                // Second marker row, slots 37 to 43, checks only the config flag, unlike the first
                // marker row. Holders of knockout.ALL still see Gekauft here because the icon
                // blocks above have just set these four flags; moving this row above those blocks
                // would show prices to such a player on a first open.
                if(Florian.cfg.getBoolean(p.getName() + ".Enderman"))
                {
                    inv.setItem(37, Items.Material_ID_Anzahl_Name(Material.INK_SACK, 10, 1, "§aGekauft"));

                }else
                {
                    // Prices in this row: Enderman 3000, Stickman 3500, Bauarbeiter 3700 and
                    // Extrem 4200 Coins. With no flags set and no permission, slot 37 shows this
                    // marker while slot 28 above it shows the BARRIER.
                    inv.setItem(37, Items.Material_ID_Anzahl_Name_Lore2(Material.INK_SACK, 8, 1, "§cEnderman", "§7Kosten§8:", "§e3000 Coins"));
                }
                inv.setItem(38, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                if(Florian.cfg.getBoolean(p.getName() + ".Stickman"))
                {
                    inv.setItem(39, Items.Material_ID_Anzahl_Name(Material.INK_SACK, 10, 1, "§aGekauft"));

                }else
                {
                    inv.setItem(39, Items.Material_ID_Anzahl_Name_Lore2(Material.INK_SACK, 8, 1, "§cStickman", "§7Kosten§8:", "§e3500 Coins"));
                }
                inv.setItem(40, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                if(Florian.cfg.getBoolean(p.getName() + ".Bauarbeiter"))
                {
                    inv.setItem(41, Items.Material_ID_Anzahl_Name(Material.INK_SACK, 10, 1, "§aGekauft"));

                }else
                {
                    inv.setItem(41, Items.Material_ID_Anzahl_Name_Lore2(Material.INK_SACK, 8, 1, "§cBauarbeiter", "§7Kosten§8:", "§e3700 Coins"));
                }
                inv.setItem(42, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                if(Florian.cfg.getBoolean(p.getName() + ".Extrem"))
                {
                    inv.setItem(43, Items.Material_ID_Anzahl_Name(Material.INK_SACK, 10, 1, "§aGekauft"));

                }else
                {
                    inv.setItem(43, Items.Material_ID_Anzahl_Name_Lore2(Material.INK_SACK, 8, 1, "§cExtrem", "§7Kosten§8:", "§e4200 Coins"));
                }
                // Slot 44 closes the right side of the second marker row and slots 45 to 53 fill
                // the bottom border.
                inv.setItem(44, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                inv.setItem(45, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                inv.setItem(46, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                inv.setItem(47, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                inv.setItem(48, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                inv.setItem(49, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                inv.setItem(50, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                inv.setItem(51, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                inv.setItem(52, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
                inv.setItem(53, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));


                // Opened only after all 54 slots are set, so the player always receives the
                // complete grid in one step.
                p.openInventory(inv);
                // Plays the chest-open sound at the player's own location as feedback that the
                // menu opened.
                p.playSound(p.getLocation(), Sound.CHEST_OPEN, 20, 20);
            }
        }catch(Exception e1)
        {

        }
    }
}
