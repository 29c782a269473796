/*
 * Static bridge into native code: each public FromJava method calls its native counterpart and
 * drops any returned int.
 */
package com.melrotec.source;

public class CWrapper {
	
	public static void printSomeThingFromJava(){
		printSomething();
	}

	private static native void printSomething(); 
	
	public static void saveGameFromJava(){
		saveGame();
	}
        
        public static native int saveGame();
		
        
    public static void exitGameFromJava(){
		exitGame();
	}
        
        public static native int exitGame();
}
