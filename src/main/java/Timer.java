/**
 * Counts time down by one each second on its own thread and wraps below zero back to the value
 * passed to set; an interrupt during the sleep ends run.
 */
class Timer extends Thread implements Runnable{
    int time;
    int maxTime;
    public void set(int time){
        this.time=time;
        this.maxTime=time;
    }
    public void run(){
        while(true){
            time--;
            if(time<0){time=maxTime;}
            try{
                Thread.sleep(1000);
            }catch (Exception e) {
                return;
            }
        }
    }
}
