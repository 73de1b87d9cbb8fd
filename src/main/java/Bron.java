/**
 * Holds a bron value copied from a newSprite, which getDamage lowers and floors at 0; run adds 5
 * every three seconds, capped at 100, until it is interrupted.
 */
class Bron extends Thread implements Runnable{

    /**
     * volatile, so that Game2's loop thread, which reads this field without locking, sees changes
     * made by this thread and by getDamage.
     */
    volatile int bron;

    public Bron(newSprite s){
        this.bron=s.bron;
    }

    public synchronized void getDamage(int damage){
        this.bron-=damage;
        if(bron<=0){bron=0;}           
    }

    public void run(){
        while(true){

            synchronized(this){
                bron=bron+5;
                if(bron>=100){bron=100;}
                if(bron<=0){bron=0;}           
            }

            try{
                Thread.sleep(3000);
            }catch (Exception e) {
                return;
            }
        }
    }
}
