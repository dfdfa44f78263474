package com.ralmero.crosswordsearchfree;

import android.graphics.Point;
import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

/**
 * Campaign layout: per-level overlap rules and hidden-word counts are applied here, and each
 * direction is gated by the LevelInfo tables for the current level and word.
 */
public class WSLevelCampaign extends WSLevel {
	
	/**
	 * Direction tables read as [mLevel-1][mCurrentWordNumber], so a word's allowed directions
	 * depend on its position in the level.
	 */
	LevelInfo mLevelInfo=new LevelInfo();	
	/**
	 * Index of the word being placed, kept in a field so findPossibleLocations can look up that
	 * word's direction flags.
	 */
	int mCurrentWordNumber;
	
	/**
	 * 1-based: the LevelInfo tables are indexed with mLevel-1, so mLevel must be at least 1 before
	 * any placement runs.
	 */
	int mLevel;
	
	void setLevel(int level){
		mLevel=level;
	}
	
	
	/**
	 * Index of the hidden word picked in generateWords; wordInGrid uses it to select that same
	 * entry from the 11-letter list.
	 */
	int hiddenChosen;
	
	@Override
	protected void generateWords(int[] levelArray) {
		
		// Only levels up to 5 reset the overlap thresholds here; higher levels keep whatever
		// mOverlapSetting and mMaxAllowed already hold.
		if (mLevel<5){
			float[] temp={1};
			mOverlapSetting=temp; // For levels below 5, overlap is not allowed
			mMaxAllowed=0;
		}
		else
			if (mLevel==5){
				// The -1 threshold can never be beaten by nextFloat, so level 5 always starts its
				// overlap search at one overlap.
				float[] temp={-1,1}; 
				mOverlapSetting=temp;
				// At most one overlap in the whole layout for level 5, tracked against
				// mCurrentAllowed.
				mMaxAllowed=1;
			}
		// Levels 21-30 carry hidden words; other levels keep the current mHiddenWords.
		if (mLevel>20 && mLevel<=25)
			mHiddenWords=1;
		if (mLevel>25 && mLevel<=30)
			mHiddenWords=2;
		mLevelArray=levelArray;
		mNoOfWords=mLevelArray.length;

		int tempWordSize;
		Random randomGenerator=new Random();
		
		
		// The whole layout is rebuilt from scratch until every entry in levelArray has been
		// placed.
		do{ 
		    mCurrentAllowed=0;                               // This keeps track of how many overlaps for this layout
		    mHiddenWordsPut=0;                               // and this how many hidden words it holds
		   
		    putRandom();	                               // puts random characters in empty box and also creates vocabulary for current word size
		    
		    ArrayList<String> vocabulary=new ArrayList<String> ();            //temporary vocabulary to put those word in mVocabulary which have 
		                                                     //size equal to or less than current word list size.
		    
		    for (int i=0;i<mVocabulary.size();i++)
		    	vocabulary.add(mVocabulary.get(i));
		    	
		    wordsOfFullLength(vocabulary);
		    
		    mStringsToFind=new ArrayList<String> ();           //List of strings that will be stored in the grid
		    mStrToFindStartPoint= new ArrayList<Point> ();     // strings start point are stored in this list
		    mStrToFindEndPoint= new ArrayList<Point> ();     // strings end point are stored in this list
		    
		    for (int ind=0;ind<mNoOfWords;ind++){
		    	Log.d("Check","Putting word number "+ind);
		    	mCurrentWordNumber=ind;
		        
		        int temp1=randomGenerator.nextInt(mLevelArray[ind]);   //get a random number between 0 and current Word size

				// word sizes are tried starting at the current word size and wrapping around through all sizes from 3
				for (int tempCount2=0;tempCount2<mNoOfBoxes-2;tempCount2++){   
				  // Cycles sizes from the requested one and wraps back to 3, covering
				  // 3..mNoOfBoxes once. E.g. 10 boxes and size 5 give 5,6,...,10 and then 3,4.
				  tempWordSize=(mLevelArray[ind]-3+tempCount2)%(mNoOfBoxes-2)+3 ;
				  
			        // While hidden words are still owed, the size comes from a random
			        // hidden-vocabulary entry instead of the cycle.
			        if (mHiddenWords-mHiddenWordsPut>0){
			        	int randInt=randomGenerator.nextInt(mVocabularyHidden.size());
			            tempWordSize=mVocabularyHidden.get(randInt).length();
			            hiddenChosen=randInt;
			        }
				  
				  Log.d("Check","Word size is "+tempWordSize);
				  int temp2=randomGenerator.nextInt(tempWordSize); 
				  // The overlap count passed is 0 for a one-threshold setting and 1 for two;
				  // wordInGrid replaces it for levels up to 5.
				  if (wordInGrid(tempWordSize,mOverlapSetting.length-1)==true)
				      break;
				} // for loop
		    }
		} while(mStringsToFind.size()<mNoOfWords);
		    fillEmptyBox();
		    }

	
	@Override
	public boolean wordInGrid(int wordSize,int overlapsAllowed){                                       //This function tries to find a spot/place where a word of length "wordSize" can be put
		if (mHiddenWords!=mHiddenWordsPut && mHiddenWordsPut==0)   // a layout's hidden list starts empty with its first hidden word
			mHiddenStringToFind=new ArrayList<String> ();
		int tSx=0, tSy=0, tEx=0, tEy=0;
		int tempWordSize=wordSize;
		int tIncI, tIncJ, tDiffI, tDiffJ;
		Random randomGenerator=new Random();
		Random randomGenerator1=new Random();
		String tStrFind=null;
		int tempAllow;
		// Levels up to 5 use the overlap budget left for this layout, so once level 5 has spent
		// its one overlap only 0 remains.
		if (mLevel<=5)
			overlapsAllowed=mMaxAllowed-mCurrentAllowed;

		int tOlapInd=randomGenerator.nextInt(overlapsAllowed+1);
		tOlapInd=0;
	    float randInt1=randomGenerator1.nextFloat();
	         // mOverlapSetting holds cumulative thresholds; since nextFloat is below 1, reading
	         // stops at the first entry equal to 1, so later entries need not exist.
	         if (randInt1<mOverlapSetting[0])
	             tOlapInd=0;
	         else if (randInt1<mOverlapSetting[1])
	             tOlapInd=1;
	         else if (randInt1<mOverlapSetting[2])
	             tOlapInd=2;
	         else
	             tOlapInd=3;

        tempAllow=0;
		for (int tempCount1=0;tempCount1<overlapsAllowed+1;tempCount1++){
		    // Tries every overlap count once, starting at the random pick and wrapping. E.g. 1
		    // allowed and pick 1 tries 1 then 0.
		    tempAllow=(tOlapInd+tempCount1)%(overlapsAllowed+1);
            int tSize=tempWordSize;
            
	        if (mLevel<=5){
	                findPossibleLocations(tSize,tempAllow);
	         }
            else
                super.findPossibleLocations(tSize,tempAllow);
         
            if (mHiddenWords!=mHiddenWordsPut)
            	tSize=11;                  // hidden words are looked up in the list of 11 letter words
	        // mVocabularyAll=2D List
            findWords(tSize, mVocIndexAll.get(tSize-3) , tempAllow);  // Find words from list mVocabulary[] that can be put and input data in mStringsToPut[], mStringsToPutStarts[], mStringsToPutEnds[]
                                                        //find all the words of length "tSize" that can be put according to overlap setting
	        if (tempAllow==0){
	        	// With no overlap any word of this length fits any free span, so the full
	        	// vocabulary for that length is the candidate list.
	        	mStringsToPut=mVocabularyAll.get(tSize-3);
	        	if (mHiddenWords!=mHiddenWordsPut){
	        		mStringsToPut=new ArrayList<String>();
	        		mStringsToPut.add(mVocabularyAll.get(tSize-3).get(hiddenChosen));
	        	}
	        }
	        int total,temp2; 
	        total=mStringsToPut.size();
	        // Nothing fits at this overlap count; the loop moves on to the next one.
	        if (total==0 || mStringsToPutStarts.size()==0){
	           Log.d("Check","number of ways string can be put = "+mStringsToPutStarts.size() );
	           Log.d("Check", "Overlaps allowed "+tempAllow);
	            
	        }
	        else
	        {
	            // The scan starts just after a random index and wraps until it is back there. E.g.
	            // 4 candidates and start 2 check 3, 0, 1, 2.
	            temp2=randomGenerator.nextInt(total);
	            
	            int temp4=temp2;
	            do{
	                 temp4=(temp4+1)%total;
	                 tStrFind=mStringsToPut.get(temp4);        // a string of length wordSize is picked up randomly .
	                 // Words already in this layout are skipped, so no word appears twice, and so are
	                 // hidden words of another length than the location.
	                 if (mStringsToFind.contains(tStrFind)==true || tStrFind.length()!=tempWordSize){    // if string that has been put or rejected in this instance is chosen again then ignore
	                         tStrFind=null;
	                         if (temp4==temp2)                       // this check is to ensure that we are not looping infinitely. Go through all possible strings and if none found change tempAllow
	                                 break;
	                 }
	                 else{                                   //tStrFind is in string list to be found and if tempAllow ==0 then a string can go in any direction ( horizontal, vertical, diagonal)
	                         if (tempAllow==0){              // in case of diagonal, tStrFind may have to be reversed so we need to know from which two cordinate the reverse of the word is found
	                             // Free spans do not depend on which word is chosen, so a location
	                             // is drawn independently of the word.
	                             int temp3=randomGenerator.nextInt(mStringsToPutStarts.size());   // Pick up any two cordinate pair from list of possible points
	                             tSx=mStringsToPutStarts.get(temp3).x;                    //  tSx is intialised with x coordinate of start point
	                             tSy=mStringsToPutStarts.get(temp3).y;                    //  tSy is intialised with y coordinate of start point
	                             tEx=mStringsToPutEnds.get(temp3).x;
	                             tEy=mStringsToPutEnds.get(temp3).y;
	                         }
	                         else
	                         {
	                        	 // With overlaps, each location is tied to the letters it shares,
	                        	 // so starts and ends must be read at the same index as the word.
	                        	 tSx=mStringsToPutStarts.get(temp4).x;     // equivalent to pick a word randomly from list of word that can be placed.
	                             tSy=mStringsToPutStarts.get(temp4).y;

	                             tEx=mStringsToPutEnds.get(temp4).x;
	                             tEy=mStringsToPutEnds.get(temp4).y;
	                         }
	                 }
		           }while(tStrFind==null);

	                if (tStrFind!=null){
	                    break;
	                }
	            }
	        }
	        if (tStrFind!=null){                                //Found a place where a word can be placed
	        	// Spends the overlap budget that later calls check at levels up to 5.
	        	mCurrentAllowed+=tempAllow;
	        	if (mHiddenWords!=mHiddenWordsPut){
	        		mHiddenWordsPut++;
	        		mHiddenStringToFind.add(tStrFind);
	        	}
	            //store string to find, its start and end point
	        	mStringsToFind.add(tStrFind);
	            mStrToFindStartPoint.add(new Point(tSx,tSy));
	            mStrToFindEndPoint.add(new Point(tEx,tEy));
	           
	            
	            // put the string to be found in "mBoxLayout"
	            
	            tDiffI=tEx-tSx;  //determine the direction in which the string is placed
	            // Unit step of -1, 0 or 1 on each axis, so diagonals move one cell on both axes
	            // per letter.
	            if (tDiffI==0)
	                      tIncI=0;
	                     else
	                      tIncI=tDiffI/Math.abs(tDiffI);
	                  
	                  
	            tDiffJ=tEy-tSy;
	                    if (tDiffJ==0)
	                          tIncJ=0;
	                    else
	                         tIncJ=tDiffJ/Math.abs(tDiffJ);
	                  
	             int i=tSx,j=tSy;
	                  
	             int tempCount1=0;
	             // Stops before the end cell is written; the check after the loop writes the last
	             // letter there.
	             while (i!=tEx || j!=tEy){
	                 mBoxLayout[i][j]=tStrFind.charAt(tempCount1);
	                 // mTLayout is the occupancy grid that findPossibleLocations reads, so both
	                 // grids must get every letter.
	                 mTLayout[i][j]=tStrFind.charAt(tempCount1);
	                 i+=tIncI;
	                            j+=tIncJ;
	                            tempCount1++;
	                            if (tStrFind.length()==tempCount1)
	                              break;
	             }
	                   Log.d("Check","String is "+tStrFind);
	                   if (tempCount1<tStrFind.length()){                 //last character is put here.
	                     mBoxLayout[i][j]=tStrFind.charAt(tempCount1);
	                     mTLayout[i][j]=tStrFind.charAt(tempCount1);
	                   }
	                   return true;   
	        }
	        else{
	             Log.d("Check","Unable to find any string");
	             return false;
	        }
	}
	
	
	 /**
	  * Lists every span of wordSize cells that holds exactly fillAllowed occupied cells, in four
	  * directions plus their reverses, allowed by the level's direction flags.
	  */
	 @Override
	public void findPossibleLocations (int wordSize,int fillAllowed){

  	Log.d("Campaign", "In Campaign");
  	
  	
  	    int i, tFillAllowed, temp, i_ind, j_ind;
      
        tryStartX=new ArrayList<Integer>();
        tryStartY=new ArrayList<Integer>();
        tryEndX=new ArrayList<Integer>();
        tryEndY=new ArrayList<Integer>();
        mCharOverlap=new ArrayList<Character []> ();
        mIndexOverlap= new ArrayList<Integer []> ();
        
        for (i=0;i<mNoOfBoxes;i++){               // This loop goes through each box from top left to bottom right
           for (int j=0;j<mNoOfBoxes;j++){
               mCharOL=null;
               mIndOL=null;
               mIndOLReverse=null;
                // New arrays per direction, because the lists keep references to them and reuse
                // would overwrite spans already recorded.
                mCharOL=new Character[fillAllowed];
                mIndOL=new Integer[fillAllowed];
                mIndOLReverse=new Integer[fillAllowed];
               
               
                 i_ind=i;
                 j_ind=j;
                 temp=0;
                 tFillAllowed=0;
                                //Diagonal up 
                  while (true){
                      if (i_ind==mNoOfBoxes || j_ind<0)
                             break;
                      // A nonzero char in mTLayout marks an occupied cell.
                      if (mTLayout[i_ind][j_ind]!=0){                                         
                             tFillAllowed++;
                             if (tFillAllowed<=fillAllowed){
                                 mCharOL[tFillAllowed-1]=mTLayout[i_ind][j_ind];
                                 mIndOL[tFillAllowed-1]=temp;
                                 // Offset counted from the other end, for the reversed entry. E.g.
                                 // word size 4 and offset 1 give 2.
                                 mIndOLReverse[tFillAllowed-1]=wordSize-1-temp;
                             }
                        }
                      
                       // More occupied cells than allowed rules out this start in this direction.
                       if (tFillAllowed>fillAllowed) {
                          temp=temp-1;
                          break;
                     }
                      i_ind++;
                      j_ind--;
                      temp++;
                      // A span is kept only if it fits inside the grid and has exactly fillAllowed
                      // overlaps, not fewer.
                      if (temp==wordSize && tFillAllowed==fillAllowed){
                          // Step back from one past the last cell onto the last cell.
                          i_ind--;
                          j_ind++;
                          
                          
                           if (mLevelInfo.DiagonUpWordIsAllowed[mLevel-1][mCurrentWordNumber]){
                               tryStartX.add(i);
                               tryStartY.add(j);
                               tryEndX.add(i_ind);
                               tryEndY.add(j_ind);
                               mCharOverlap.add(mCharOL);
                               mIndexOverlap.add(mIndOL);
                           }
                           
                           if (mLevelInfo.DiaUpRevWordIsAllowed[mLevel-1][mCurrentWordNumber]){
                                   tryStartX.add(i_ind);
                                   tryStartY.add(j_ind);
                                   tryEndX.add(i);
                                   tryEndY.add(j);
                                   mCharOverlap.add(mCharOL);
                                   // The reversed entry shares the same letters array but uses
                                   // reversed offsets, since its start and end are swapped.
                                   mIndexOverlap.add(mIndOLReverse);
                           }
                          break;
                      }
                 }
                                  
                 //Horizontal
                  mCharOL=null;
                  mIndOL=null;
                  mIndOLReverse=null;
                  mCharOL=new Character[fillAllowed];
                  mIndOL=new Integer[fillAllowed];
                  mIndOLReverse=new Integer[fillAllowed];
                 
                 
                  i_ind=i;
                  j_ind=j;
                  
                  temp=0;
                  tFillAllowed=0;
                    
                  
                  while(true){
                      // Horizontal runs along the first index, so only that index can leave the
                      // grid.
                      if (i_ind==mNoOfBoxes)
                          break;
                      if (mTLayout[i_ind][j_ind]!=0){                         // Check if next box is occupied, if yes then check how many such boxes possible
                          
                          tFillAllowed++;
                          if (tFillAllowed<=fillAllowed ){
                              mCharOL[tFillAllowed-1]=mTLayout[i_ind][j_ind];
                              mIndOL[tFillAllowed-1]=temp;
                              mIndOLReverse[tFillAllowed-1]=wordSize-1-temp;
                          }
                      }
                      
                      if (tFillAllowed>fillAllowed) {
                          temp=temp-1;
                          break;
                     }
                      i_ind++;
                      temp++;
                      
                      if (temp==wordSize && tFillAllowed==fillAllowed){
                          i_ind--;
                          if (mLevelInfo.HorizontWordIsAllowed[mLevel-1][mCurrentWordNumber]){
                              tryStartX.add(i);
                              tryStartY.add(j);
                              tryEndX.add(i_ind);
                              tryEndY.add(j_ind);
                              mCharOverlap.add(mCharOL);
                              mIndexOverlap.add(mIndOL);
                          }
                          
                          if (mLevelInfo.HorizRevWordIsAllowed[mLevel-1][mCurrentWordNumber]){
                                   tryStartX.add(i_ind);
                                   tryStartY.add(j_ind);
                                   tryEndX.add(i);
                                   tryEndY.add(j);
                                   mCharOverlap.add(mCharOL);
                                   mIndexOverlap.add(mIndOLReverse);
                           }
                          break;
                      }
                  }

                                    //Diagonal down
                  mCharOL=null;
                  mIndOL=null;
                  mIndOLReverse=null;
                  mCharOL=new Character[fillAllowed];
                  mIndOL=new Integer[fillAllowed];
                  mIndOLReverse=new Integer[fillAllowed];
                 
                 
                  i_ind=i;
                  j_ind=j;
                  temp=0;
                  tFillAllowed=0;
                     while (true){
                       
                        // Diagonal down raises both indices, so either one can leave the grid.
                        if (i_ind==mNoOfBoxes || j_ind==mNoOfBoxes)
                             break;
                        if (mTLayout[i_ind][j_ind]!=0){
                        	tFillAllowed++;
                            if (tFillAllowed<=fillAllowed){
                                mCharOL[tFillAllowed-1]=mTLayout[i_ind][j_ind];
                                mIndOL[tFillAllowed-1]=temp;
                                mIndOLReverse[tFillAllowed-1]=wordSize-1-temp;
                                
                            }
                        }
                        if (tFillAllowed>fillAllowed) {
                            temp=temp-1;
                            break;
                       }
                        i_ind++;
                        j_ind++;
                        temp++;
                        if (temp==wordSize && tFillAllowed==fillAllowed){
                            i_ind--;
                            j_ind--;
                            
                            
                            if (mLevelInfo.DiagonDnWordIsAllowed[mLevel-1][mCurrentWordNumber]){
                                tryStartX.add(i);
                                tryStartY.add(j);
                                tryEndX.add(i_ind);
                                tryEndY.add(j_ind);
                                mCharOverlap.add(mCharOL);
                                mIndexOverlap.add(mIndOL);
                            }
                            
                            if (mLevelInfo.DiaDnRevWordIsAllowed[mLevel-1][mCurrentWordNumber]){
                                    tryStartX.add(i_ind);
                                    tryStartY.add(j_ind);
                                    tryEndX.add(i);
                                    tryEndY.add(j);
                                    mCharOverlap.add(mCharOL);
                                    mIndexOverlap.add(mIndOLReverse);
                            }
                            break;
                        }
                
                  }
                  //Vertical
                  mCharOL=null;
                  mIndOL=null;
                  mIndOLReverse=null;
                  mCharOL=new Character[fillAllowed];
                  mIndOL=new Integer[fillAllowed];
                  mIndOLReverse=new Integer[fillAllowed];
                 
                 
                  i_ind=i;
                  j_ind=j;
                  temp=0;
                  tFillAllowed=0;
                      while (true){
                            // Vertical runs along the second index only.
                            if (j_ind==mNoOfBoxes)
                                 break;
                            if (mTLayout[i_ind][j_ind]!=0){
                            	tFillAllowed++;
                                if (tFillAllowed<=fillAllowed){
                                    mCharOL[tFillAllowed-1]=mTLayout[i_ind][j_ind];
                                    mIndOL[tFillAllowed-1]=temp;
                                    mIndOLReverse[tFillAllowed-1]=wordSize-1-temp;
                                }
                            }
                            if (tFillAllowed>fillAllowed){
                                temp=temp-1;
                                break;
                            }
                            j_ind++;
                            temp++;
                            if (temp==wordSize && tFillAllowed==fillAllowed){
                                j_ind--;
                                
                                
                                 if (mLevelInfo.VerticalWordIsAllowed[mLevel-1][mCurrentWordNumber]){
                                     tryStartX.add(i);
                                     tryStartY.add(j);
                                     tryEndX.add(i_ind);
                                     tryEndY.add(j_ind);
                                     mCharOverlap.add(mCharOL);
                                     mIndexOverlap.add(mIndOL);
                                 }
                                 
                                 if (mLevelInfo.VertiRevWordIsAllowed[mLevel-1][mCurrentWordNumber]){
                                         tryStartX.add(i_ind);
                                         tryStartY.add(j_ind);
                                         tryEndX.add(i);
                                         tryEndY.add(j);
                                         mCharOverlap.add(mCharOL);
                                         mIndexOverlap.add(mIndOLReverse);
                                 }
                                 break;
                            }      
                        }
                    }
                }

                  for (temp=0;temp<tryEndX.size();temp++)
                      for (int temp2=0;temp2<mCharOverlap.get(temp).length;temp2++){
                          
                      }
	}
	

}
