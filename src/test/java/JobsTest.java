/*
 * Drives the whole game through the headless emulator, one job per test: keys go in through Phone,
 * and Phone.until polls until the screen reaches the expected state. All tests share one running
 * phone. NAME_ASCENDING ordering runs job1 to job7 in turn, and each job leaves the screen the
 * next one expects: the menu after every game, the info form after job5, and no MIDlet context
 * after job7. assertOver is the common end of every game, and newGame relies on the menu's cursor
 * being on its first item.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** The game's jobs, in the order a player meets them; exit comes last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JobsTest {

    @BeforeClass
    public static void startPhone() throws Exception {
        Phone.start();
        // Phone.start does nothing once the MIDlet exists, so this wait for the menu is what lets
        // job1 read it at once.
        assertTrue(Phone.until(() -> Phone.current() instanceof Menu));
    }

    static Game2 newGame() throws Exception {
        // FIRE starts a game only while the menu's cursor is on item 0, as it is on the menu
        // assertOver returns to.
        Phone.pressGame(Canvas.FIRE);
        assertTrue(Phone.until(() -> Phone.current() instanceof Game2));
        return (Game2) Phone.current();
    }

    /** The game is over: its countdown and bron stop, the coins screen shows its coins, and stays as it is. */
    static void assertOver(Game2 g) throws Exception {
        assertTrue(Phone.until(() -> Phone.current() instanceof Form));
        assertFalse(g.keeprunning);
        // Both game threads must have ended, not just the flag cleared, before the screen can be
        // trusted to stay.
        assertTrue(Phone.until(() -> !g.th.isAlive() && !g.thr.isAlive()));
        // Reading the form twice, 300 ms apart, shows that nothing puts another screen over it
        // once the game is over.
        Thread.sleep(300);
        Form f = (Form) Phone.current();
        Thread.sleep(300);
        assertSame(f, Phone.current());
        // Two spaces follow the colon; with coins set to 7, as in job3, the text is "coins:  7".
        assertEquals("coins:  " + g.info.coins, f.text);
        Phone.press(-6);
        assertTrue(Phone.until(() -> Phone.current() instanceof Menu));
    }

    @Test
    public void job1Start() {
        Menu m = (Menu) Phone.current();
        assertEquals("new game", m.items[m.currentItem]);
    }

    @Test
    public void job2MenuMovesAndWraps() throws Exception {
        Menu m = (Menu) Phone.current();
        // The menu has three items: UP from item 0 wraps to item 2, whose cursor sits at 5 + 2 *
        // height, with each item height below the first at 5.
        Phone.pressGame(Canvas.UP);
        assertEquals(2, m.currentItem);
        assertEquals(5 + 2 * m.height, m.cursorY);
        Phone.pressGame(Canvas.DOWN);
        assertEquals(0, m.currentItem);
        assertEquals(5, m.cursorY);
        Phone.pressGame(Canvas.DOWN);
        assertEquals(1, m.currentItem);
        assertEquals(5 + m.height, m.cursorY);
        Phone.pressGame(Canvas.UP);
        assertEquals(0, m.currentItem);
    }

    @Test
    public void job3NewGameCountsDownAndShowsTheHud() throws Exception {
        // Fire held over several menu polls still starts one game.
        int fire = ((Canvas) Phone.current()).getKeyCode(Canvas.FIRE);
        Phone.display().keyPressed(fire);
        assertTrue(Phone.until(() -> Phone.current() instanceof Game2));
        Game2 g = (Game2) Phone.current();
        // The aliens start right above the ship; here their hits do no harm.
        g.enemy.damage = g.enemy2.damage = g.enemy3.damage = 0;
        // The key stays down for 1.5 s, and the same Game2 must still be current.
        Thread.sleep(1500);
        assertSame(g, Phone.current());
        Phone.display().keyReleased(fire);
        // About 1.5 s into the game, the countdown is strictly between 54 and 59.
        assertTrue(g.info.time < 59 && g.info.time > 54);
        g.s.hp = 40;
        g.bronUpdater.getDamage(50);
        g.info.coins = 7;
        // The HUD copies hp and bron by itself, so until waits for both to match.
        assertTrue(Phone.until(() -> g.info.hp == 40 && g.info.bron == g.bronUpdater.bron));
        Phone.press(-6);
        assertOver(g);
    }

    @Test
    public void job4GameOverByHpTimeOrEnd() throws Exception {
        Game2 byHp = newGame();
        // With no bron and 1 hp, the first alien hit ends the game. The ship's bullet is parked,
        // still and off screen, so it cannot kill the alien, and the ship is lined up with the
        // alien.
        byHp.bronUpdater.bron = 0;
        byHp.s.hp = 1;
        byHp.s.bulletSpeed = 0;
        byHp.s.bulletX = -100;
        byHp.s.x = byHp.enemy.x;
        assertOver(byHp);

        Game2 byTime = newGame();
        // Zeroing the countdown ends the game, and hp above 0 afterwards shows that damage did
        // not.
        byTime.mt.time = 0;
        assertOver(byTime);
        assertTrue(byTime.s.hp > 0);

        Game2 byEnd = newGame();
        // The key -6 ends the game at once, with time left on the countdown.
        Phone.press(-6);
        assertOver(byEnd);
        assertTrue(byEnd.info.time > 0);
    }

    @Test
    public void job5InfoShowsTheTextInLinesAndScrolls() throws Exception {
        Menu m = (Menu) Phone.current();
        // Item 1 opens the info form and stops the menu.
        Phone.pressGame(Canvas.DOWN);
        Phone.pressGame(Canvas.FIRE);
        assertTrue(Phone.until(() -> Phone.current() instanceof Form));
        assertFalse(m.keeprunning);
        Form f = (Form) Phone.current();
        assertTrue(f.v.size() > 1);
        // The first line keeps the text's leading space.
        assertTrue(((String) f.v.elementAt(0)).startsWith(" The arrow keys"));
        // The form's y is 15 after KEY_NUM2 and 30 after KEY_NUM8.
        Phone.press(Canvas.KEY_NUM2);
        assertEquals(15, f.y);
        Phone.press(Canvas.KEY_NUM8);
        assertEquals(30, f.y);
    }

    @Test
    public void job6MenuKeyGivesANewMenu() throws Exception {
        Form f = (Form) Phone.current();
        Phone.press(-6);
        assertTrue(Phone.until(() -> Phone.current() instanceof Menu));
        // The menu is built anew, with its cursor back on item 0, so job7 can count from there.
        assertEquals(0, ((Menu) Phone.current()).currentItem);
        assertNotSame(f, Phone.current());
    }

    @Test
    public void job7Exit() throws Exception {
        // UP from item 0 wraps to item 2, and firing it ends the MIDlet, which then has no context
        // in the emulator.
        Phone.pressGame(Canvas.UP);
        Phone.pressGame(Canvas.FIRE);
        assertTrue(Phone.until(() -> MIDletBridge.getMIDletContext(Midlet.midlet) == null));
    }
}
