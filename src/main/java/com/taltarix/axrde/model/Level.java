package com.taltarix.axrde.model;

/**
 * This class is in charge of holding the basic informations of a level
 * 
 */

public class Level {
    private int initBoardNumber;
    
    /**
     * These fields are public and mutable; only the board number is fixed at construction.
     */
    public int numberOfPaws=0;
    public int bestScore=0;

    public Level(int pInitBoardNumber) {
        initBoardNumber=pInitBoardNumber;
    }
    
    public int getInitBoardNumber(){
        return initBoardNumber;
    }  
}
