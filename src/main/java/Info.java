/*
 * Holds the HUD values that Game2 copies in on every pass and paints them in one top row: hp at
 * the left, bron after it, coins centred and time at the right edge. Each value changes colour at
 * a threshold.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Info {
    Font    mediumFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
    int     barH       = mediumFont.getHeight() + 6;
    int hp, bron,time,coins,hpColor,bronColor,timeColor,bronW,hpW,maxHp,maxBron;
    int bullets=25;
    /**
     * The screen size is taken from a throwaway size canvas when the object is created.
     */
    int w=new size().w;
    int h=new size().h;
    int blue=0xff;
    int red=0xff0000;
    int white=0xffffff;
    int width=20;
    
    public Info() {
    	hpColor=blue;bronColor=blue;hp=100;bron=100;time=60;coins=0;timeColor=red;
    	bronW=width;hpW=width;maxHp=100;maxBron=100;
    }

    public void paint(Graphics g) {
        g.setFont(mediumFont); 
        
        
        //text colors change when hp, bron or time is small enough
        if (bron <= 30) {bronColor = red;} else if (bron > 30) {bronColor = blue;}
        if (hp <= 30)  {hpColor = red;} else if (hp > 30) {hpColor = blue;}
        // Time is white at 10 or less and red above 30; from 11 to 30 it keeps whichever colour it
        // last had.
        if(time<=10){timeColor=white;}else if(time>30){timeColor=red;}
        
        
        //info
        g.setColor(hpColor);
        g.drawString(" "+hp, 5, 3, 0);    
        g.setColor(bronColor);
        // bron is placed 10 pixels past the width of the hp text, so it moves as hp gains or loses
        // digits.
        g.drawString(" "+bron,mediumFont.stringWidth(" "+hp)+10, 3, 0);    
        g.setColor(timeColor);
        g.drawString(" "+time,w-mediumFont.stringWidth(" "+time)-5, 3, 0);    
        g.setColor(0xff00);
        g.drawString(" "+coins,w/2-mediumFont.stringWidth(" "+coins)/2, 5, 0);
    }

    public void newHp(int New) {
        hp += New;
    }

    public void newBron(int New) {
        bron += New;
    }
}
