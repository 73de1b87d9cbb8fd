/*
 * Loads /name.png from resources and returns a blank 20×20 image if loading fails.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;

class createImage{
    public Image create(String image)
    {
         try{  	
         return Image.createImage("/"+image+".png");
         }catch(IOException ie){
             return Image.createImage(20,20);}
    }
 }
