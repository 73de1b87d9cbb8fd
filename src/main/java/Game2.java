/*
 * Runs the play screen. A loop thread clears the canvas, paints and moves the player ship, three
 * enemies, an explosion and the Info bar, checks bullet hits, applies the key states and flushes,
 * sleeping 10 ms per pass. A Timer thread counts seconds down and a Bron thread regenerates bron,
 * and drawGameScreen copies both values into Info and the player sprite on every pass. start must
 * be called once after construction to launch all three threads. endOfGame clears keeprunning,
 * interrupts the two helper threads and shows a Form with the coin total.
 */
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public class Game2 extends GameCanvas implements Runnable {

    Font        font   = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    boolean     keeprunning    = false;
    boolean     show;
    int         height = font.getHeight();
    public Timer  mt;
    public Thread th;
    public Bron bronUpdater;
    public Thread thr;
    newSprite   s, exp, enemy, enemy2,enemy3;
    Info        info=new Info();
    int         sleepTime;
    int         explX,explY;

    /**
     * The explosion advances one count per loop pass while show is set. At count 68 it is reset to
     * frame 0 and moved off-screen to (-50,-50).
     */
    public void checkExplosionVisible(){
    	if(show==true){
    		exp.count++;
    		exp.setPosition(explX,explY);
    		if(exp.getCount()>=68){
    			show=false;
    			exp.setCount();
    			exp.setFrame();
    			exp.hide();
    		}
    	}
     }

    public Game2() {
        super(false);
        mt = new Timer();
        th = new Thread(mt);
        keeprunning = true;
        show = false;
        s = new newSprite("ship2", 0, 0);
        // Places the ship horizontally centred, 5 pixels above the bottom edge.
        s.setPosition(this.getWidth() / 2 - s.imgW / 2, this.getHeight() - s.imgH - 5);
        s.damage = 25;
        // Frame height 30, so the explod2 image is cut into 30-pixel-high frames, which paint
        // steps through one per pass.
        exp = new newSprite("explod2", 30, 0);
        exp.hide();

        //(image name, frame height or 0 for a single frame, status: 0 - bullet goes up, otherwise down)
        
        //first enemy
        enemy = new newSprite("alien1", 0, 1);               
        enemy.setPosition(this.getWidth() / 2 - enemy.imgW / 2, -35);
        enemy.damage=10;
        enemy.speed=2;
        enemy.bulletSpeed=10;

        //second
        enemy2 = new newSprite("alien2", 0, 1);        
        enemy2.setPosition(this.getWidth() / 2 - enemy.imgW / 2, -35);
        enemy2.damage=20;
        enemy2.speed=4;
        enemy2.bulletSpeed=15;

        //third
        enemy3 = new newSprite("alien3", 0, 1);
        enemy3.setPosition(this.getWidth() / 2 - enemy.imgW / 2, -35);
        enemy3.damage=35;
        enemy3.speed=2;
        enemy3.bulletSpeed=15;

        explX=-50;
        explY=-50;
        
        // Bron takes s.bron (100 from the newSprite constructor); its thread thr is started only
        // in start().
        bronUpdater=new Bron(s);
        thr = new Thread(bronUpdater);
        
    }

    public void start() {
        // Timer starts at 59 and would wrap back to 59 below zero, but drawGameScreen ends the
        // game as soon as it reads 0.
        mt.set(59);
        Thread runner = new Thread(this);
        runner.start();
        th.start();
        thr.start();
    }

    public void run() {
        while (keeprunning) {
            this.setFullScreenMode(true);
            this.getGraphics().setColor(0x000000);
            this.getGraphics().fillRect(0, 0, this.getWidth(), this.getHeight());
            sleepTime = 10;
            // Drawing happens before key handling, so player movement shows up on the next pass.
            drawGameScreen(this.getGraphics());
            calculateFaceCoord(this.getKeyStates());
            flushGraphics();
            try {
                Thread.currentThread().sleep(sleepTime);
            } catch (InterruptedException ie) {
                System.out.println(ie);
            }
        }
    }

    /**
     * keeprunning only stops the loop after the current pass, so the rest of drawGameScreen still
     * runs after this call.
     */
    public void endOfGame() {
        keeprunning=false;
        th.interrupt();
        thr.interrupt();
        Form f=new Form(1);
        f.text="coins:  "+info.coins;
        Midlet.midlet.dsp.setCurrent(f);
    }

    /**
     * Enemy bullet hitting the player: the hit first drains bron, and hp drops by the enemy's
     * damage only once bron is 0. Ignoring regeneration, enemy3 (35) takes bron from 100 to 65,
     * then 30, then 0, and that third hit also takes hp from 100 to 65. hp at or below 0 ends the
     * game.
     */
    public void collidies(newSprite s){       
        if(s.bullet.collidesWith(this.s.s, true)){    	    	
            s.resetBulletPosition();
            bronUpdater.getDamage(s.damage);
            if(bronUpdater.bron<=0){this.s.hp=this.s.hp-s.damage;}
            if(this.s.hp<=0){endOfGame();}   
        } 

        // Player bullet hitting an enemy: each hit removes 25 hp. A hit that leaves hp above 0
        // earns 1 coin and a killing hit earns 5, so a full-hp enemy gives 3 + 5 = 8 coins over
        // four hits.
        if(this.s.bullet.collidesWith(s.s, true)){      	
            s.hp-=this.s.damage;
            this.s.resetBulletPosition();
            if(s.hp>0)info.coins++;
                        
            if (s.hp <= 0) {
                this.s.resetBulletPosition();
                info.coins = info.coins + 5;
                explX = s.getX();
                explY = s.getY();
                exp.setFrame();
                show = true;
                Random ra = new Random();   	
                // nextInt(width - 35) returns 0..width-36, so x lands in 5..width-31; with a width
                // of 240 that is 5..209.
                int po = ra.nextInt(this.getWidth() - 35) + 5; 		  					
                s.y = -35;
                s.x = po;
                s.hp = 100;
            }
        }    	
    }

    /**
     * Sprites and Info are painted before positions and values are updated, so each pass shows the
     * state left by the previous pass.
     */
    private void drawGameScreen(Graphics g) {
        enemy.paint(g);
        enemy2.paint(g);
        enemy3.paint(g);
        s.paint(g);
        exp.paint(g);
        info.paint(g);
        checkExplosionVisible();
        info.time=mt.time;
        if(info.time<=0){endOfGame();}
        info.hp=s.hp;
        // Passes the Bron thread's current value through the player sprite into the HUD.
        s.bron=bronUpdater.bron;
        info.bron=s.bron;
        g.setColor(0xfa0000);
        g.drawString("end", 5, this.getHeight()-20, 0);
        moveEnemy(enemy);
        collidies(enemy);
        
        moveEnemy(enemy2);
        collidies(enemy2);
        
        moveEnemy(enemy3);
        collidies(enemy3);
    }

    /**
     * Moves the enemy down by its speed. Once it passes 10 pixels below the screen it reappears at
     * y = -height + height/2 (for example -160 when the height is 320) at a random x, with hp back
     * at 100.
     */
    public void moveEnemy(newSprite enemy) {            
        enemy.y = (enemy.y + enemy.speed);
        if (enemy.y > this.getHeight() + 10) {         
                    Random ra = new Random();
                    int po = ra.nextInt(this.getWidth() - 35) + 5;  
                    enemy.y = -this.getHeight() + this.getHeight() / 2;
                    enemy.x = po;
                    enemy.hp = 100;                                                
            }                     
        }

    /**
     * Moves 4 pixels per pass. Left wins over right and down wins over up when both are held;
     * newSprite.move clamps the result.
     */
    private void calculateFaceCoord(int keyState) {
        if ((keyState & LEFT_PRESSED) != 0) {s.move(-4, 0);}
                else if ((keyState & RIGHT_PRESSED) != 0) {s.move(4, 0);}
        if ((keyState & DOWN_PRESSED) != 0) {s.move(0, 4);}
                else if ((keyState & UP_PRESSED) != 0) {s.move(0, -4);}
    }

    public void keyPressed(int keycode) {       
        if (keycode == -6){
            endOfGame();
        }
    }

    public String Read(String tx) {
        try {
            InputStream is = getClass().getResourceAsStream("/" + tx + ".txt");
            if (is == null) {return "file: " + tx + " not found";}
            int ch = 0;
            String rezult = " ";
            while((ch = is.read()) != -1) rezult = rezult +(char) ch;
            is.close();
            return rezult;
        } catch (Exception ex) {return tx;}
    }
}
