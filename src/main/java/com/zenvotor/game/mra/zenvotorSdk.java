/*
 * Records the requested index in mOrder_Id, then starts a Ready payment for it using runmra's
 * static context.
 */
package com.zenvotor.game.mra;

import com.lanzi.utils.Ready;

public class zenvotorSdk{
	public static int mOrder_Id = 0;
	public static void buy(int index)
	{
		mOrder_Id = index;
        new Ready(runmra.context,index).pay();
	}
}
