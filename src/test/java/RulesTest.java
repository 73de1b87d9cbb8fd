/*
 * Checks single rules of the game's classes directly, without pressing keys: hits on the ship and
 * on aliens, bron limits, the timer, text wrapping, ship bounds and what missing files give. Each
 * test builds its own objects. The Game2 instances from still() are never started, so collidies is
 * called by hand on sprites the test places itself.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the jobs rest on, through the classes as the game uses them. */
public class RulesTest {

    /**
     * Shares any phone JobsTest has already started; unlike JobsTest, it waits for no screen.
     */
    @BeforeClass
    public static void startPhone() {
        Phone.start();
    }

    /** A game that is built but not started, its sprites placed by hand, nothing touching. */
    static Game2 still() {
        // The ship, the alien and their bullets are placed far apart, so only a test that moves
        // one produces a hit.
        Game2 g = new Game2();
        g.s.s.setPosition(0, 200);
        g.s.bullet.setPosition(0, 100);
        g.enemy.s.setPosition(200, 0);
        g.enemy.bullet.setPosition(200, 100);
        return g;
    }

    @Test
    public void aHitOnTheShipTakesBronFirstThenHp() {
        Game2 g = still();
        // The alien's bullet on the ship makes each collidies call a hit of 10: with bron at 100,
        // bron drops to 90 and hp is spared.
        g.enemy.bullet.setPosition(10, 210);
        g.collidies(g.enemy);
        assertEquals(90, g.bronUpdater.bron);
        assertEquals(100, g.s.hp);
        // With bron at 5, below the hit, bron drops to 0 and hp still loses the full 10, going
        // from 100 to 90.
        g.bronUpdater.bron = 5;
        g.collidies(g.enemy);
        assertEquals(0, g.bronUpdater.bron);
        assertEquals(90, g.s.hp);
        g.collidies(g.enemy);
        assertEquals(80, g.s.hp);
    }

    @Test
    public void aHitOnAnAlienEarnsOneCoinAndAKillFiveWithExplosionAndRespawn() {
        Game2 g = still();
        // The x field is set to 200 so that explX can be checked after the kill.
        g.enemy.x = 200;
        g.s.bullet.setPosition(210, 10);
        g.collidies(g.enemy);
        // One hit takes 25 hp and earns a coin without an explosion.
        assertEquals(75, g.enemy.hp);
        assertEquals(1, g.info.coins);
        assertFalse(g.show);
        // At 25 hp the next hit kills. Coins go from 1 to 6, the explosion shows at the alien's x,
        // and the alien comes back with 100 hp at y -35 and an x between 5 and width - 31.
        g.enemy.hp = 25;
        g.collidies(g.enemy);
        assertEquals(6, g.info.coins);
        assertTrue(g.show);
        assertEquals(200, g.explX);
        assertEquals(100, g.enemy.hp);
        assertEquals(-35, g.enemy.y);
        assertTrue(g.enemy.x >= 5 && g.enemy.x <= g.getWidth() - 31);
    }

    @Test
    public void bronStaysWithin0And100() throws Exception {
        Bron b = new Bron(new newSprite("ship2", 0, 0));
        // A hit of 150 on 100 bron floors at 0. Run from 98, the Bron thread refills to 100 within
        // 200 ms and goes no higher.
        b.getDamage(150);
        assertEquals(0, b.bron);
        b.bron = 98;
        new Thread(b).start();
        Thread.sleep(200);
        assertEquals(100, b.bron);
    }

    @Test
    public void timerWrapsFrom0ToItsStart() throws Exception {
        Timer t = new Timer();
        // Set to 1, the timer reaches 0 within 300 ms, and a second later it is back at 1 instead
        // of going below 0.
        t.set(1);
        new Thread(t).start();
        Thread.sleep(300);
        assertEquals(0, t.time);
        Thread.sleep(1000);
        assertEquals(1, t.time);
    }

    @Test
    public void textKeepsEveryCharacter() {
        String text = "The arrow keys move the ship, which fires by itself.";
        Vector lines = new Obje().text(text, Font.getDefaultFont());
        StringBuffer joined = new StringBuffer();
        // Joining the lines and matching the start shows that wrapping loses no character of the
        // text.
        for (int i = 0; i < lines.size(); i++) joined.append(lines.elementAt(i));
        assertTrue(lines.size() > 1);
        assertTrue(joined.toString().startsWith(text));
    }

    @Test
    public void theShipStaysInItsBounds() {
        newSprite ship = new newSprite("ship2", 0, 0);
        // Moves are clamped: far left and up stop at (2, 2), far right and down at (205, 345).
        ship.move(-100, -100);
        assertEquals(2, ship.x);
        assertEquals(2, ship.y);
        ship.move(1000, 1000);
        assertEquals(240 - 35, ship.x);
        assertEquals(320 + 25, ship.y);
    }

    @Test
    public void missingTextAndImageGiveStandIns() {
        // A missing text file returns a message naming it, and a missing image gives an image 20
        // pixels wide, while ship2 loads at 30.
        assertEquals("file: nothing not found", new Form(1).Read("nothing"));
        assertEquals(20, new createImage().create("nothing").getWidth());
        assertEquals(30, new createImage().create("ship2").getWidth());
    }
}
