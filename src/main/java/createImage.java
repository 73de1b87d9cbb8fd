import java.io.IOException;

import javax.microedition.lcdui.Image;

class createImage{
    public Image create(String image)
    {
         try{  	
         Image i=Image.createImage("/"+image+".png");  	
         return i;
         }catch(IOException ie){
             Image i=Image.createImage(20,20);
             return i;}
    }
 }
