/*
 * Splits text into lines of a fixed character count for a 240-pixel width, using the width of "a"
 * as the width of every character.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;

public class Obje {
int w=240,h=320; Vector ve;

    public Obje(){
        ve=new Vector();
    }

    public Vector text(String st,Font font) {
        int wi=font.stringWidth("a");
        int daet=w/wi;
        
        for(int ie=0;ie<daet;ie++){      
            st=st+" ";
        }
        
        // Padding keeps the final partial line. With 30 characters per line, 45 characters pad to
        // 75, which gives 2 lines; the leftover 15 spaces are dropped.
        int raod=st.length()/daet;
        int start=0;
        int end=daet;
        Vector v=new Vector();
        for(int i=0;i<raod;i++){
            v.addElement(st.substring(start,end));            
            start+=daet;
            end+=daet;
        }
        return v;
    }
}
