import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game once per test JVM in the headless emulator, presses keys as the emulator does
 * and waits for what the game does with them.
 */
class Phone {

    static void start() {
        if (Midlet.midlet == null) {
            System.setProperty("java.awt.headless", "true");
            Headless.main(new String[]{"--appclassloader", "system", "--device", "phone/device.xml", "Midlet"});
        }
    }

    static Object current() {
        return Midlet.midlet.dsp.getCurrent();
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static void press(int keyCode) throws InterruptedException {
        display().keyPressed(keyCode);
        display().keyReleased(keyCode);
        Thread.sleep(300);
    }

    static void pressGame(int gameAction) throws InterruptedException {
        press(((Canvas) current()).getKeyCode(gameAction));
    }

    static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
        return condition.getAsBoolean();
    }
}
