/*
 * Pairs a game Sprite with its own bullet Sprite and keeps the position, hp, damage and speeds in
 * plain fields that Game2 reads and writes directly. paint copies x and y into the Sprite and
 * draws the bullet. It then moves the bullet up (status 0) or down (any other status) and sends it
 * back to the sprite once it has gone a screen and a quarter away. move shifts the sprite and
 * clamps it to the screen.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

class newSprite{
    Sprite bullet;
    int bulletX;        
    int bulletY;        
    int hp,x,y,bron,maxBron,maxHp,hitPower,coins;
    Sprite s;
    createImage im=new createImage();
    int spriteHeight,count,damage,imgW,imgH,status,speed,bulletSpeed; 

    /**
     * A mode of 0 makes the whole image a single frame; any other value is used as the frame
     * height.
     */
    public newSprite(String image,int mode,int status){
        this.status=status;
        hp=100;bron=100;maxHp=100;maxBron=100;
        coins=0;
        speed=3;bulletSpeed=10;count=0;damage=10;
        hitPower=25;        
        Image img=im.create(image);            
        imgW=im.create(image).getWidth();
        imgH=im.create(image).getHeight();
        if(mode==0){spriteHeight=img.getHeight();}            
        if(mode!=0){spriteHeight=mode;}            
        s=new Sprite(im.create(image),im.create(image).getWidth(),spriteHeight);        
        bullet=new Sprite(im.create("bullet"),im.create("bullet").getWidth(),im.create("bullet").getHeight());    
    }

    public void setCount(){
        count=0;
    }

    public int getCount(){
        return count;
    }
    
    public void hide(){
        x=-50;
        y=-50;
    }

    public void setPosition(int x,int y){
        this.x=x;
        this.y=y;
        // The bullet starts 15 pixels below and 14 pixels right of the sprite's top-left corner.
        bulletY=this.y+15;
        bulletX=this.x+14;
    } 

    public void resetBulletPosition(){
        bulletY=y+15;
        bulletX=x+14;
    } 
   
    public  int getX(){
        return x;
    }
   
    public int getY(){
        return y;
    }   
    
    public void setHp(int hp){
        this.hp=hp;
    } 
    
    public int getHp(){
        return hp;
    } 
   
    public void setBron(int bron){
        this.bron=bron;
    }
    public void getBron(int bron){
        this.bron=bron;
    }
                
    public int getFrame(){
        return s.getFrame();        
    }
    public void setFrame(){
        s.setFrame(0);
    }		
        
    public void paint(Graphics g){
         s.setPosition(x,y);
         bullet.setPosition(bulletX,bulletY);  
       
         bullet.paint(g);
         if(status==0){
            bulletY-=bulletSpeed;
            // With a screen height of 320, the bullet resets once it is more than 320 + 80 = 400
            // pixels above the sprite.
            if(bulletY < s.getY()-new size().h-new size().h/4){
                bulletY=s.getY()+15;
                bulletX=s.getX()+12;
            }
         }    
         if(status!=0){
            bulletY+=bulletSpeed;
            if(bulletY >  s.getY()+new size().h + new size().h/4){
                bulletY=s.getY()+15;
                bulletX=s.getX()+14;
                }
         }                    
        s.paint(g);        
        // Advances both sprites one frame per paint, so the animation speed follows the game
        // loop's rate.
        s.nextFrame(); 
        bullet.nextFrame(); 
    }

    /**
     * Clamps x to 2..w-35 and y to 2..h+25; the upper bounds are applied last, so they win if the
     * screen is very small.
     */
    public void move(int x,int y){            
	this.x+=x;
        this.y+=y;
				
        if(this.x<2){this.x=2;}
        if(this.y<2){this.y=2;}
				
        if(this.y >  new size().h + 25){this.y=new size().h+25;}            
        if(this.x >  new size().w - 35){this.x=new size().w-35;}           
    }
   
}
