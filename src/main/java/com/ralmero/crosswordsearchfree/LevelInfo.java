/*
 * Fixed tables of word placement settings with no logic; the constructor adds nothing to the field
 * initialisers. Each count array holds five entries, giving how many small, medium or large words
 * go with each prefix: Horiz, Verti, HrRev, VrRev, DiaDn, DiaUp, DiDnRev and DiUpRev. Each
 * matching IsAllowed array holds one boolean per entry. The two-dimensional tables each hold five
 * rows of four flags.
 */
package com.ralmero.crosswordsearchfree;

public class LevelInfo
{
	/**
	 * Summed over all count arrays, indexes 0 to 3 each call for four words and index 4 for three;
	 * index 3, for example, has one each of Horiz small, Verti medium, HrRev small and DiaUp
	 * large.
	 */
	int HorizNofSmallWords[] ={ 1,1,0,1,0 };
	int HorizNofMediumWords[]= { 2,1,1,0,1 };
	int HorizNofLargeWords[]={ 1,1,1,0,0 };

	int VertiNofSmallWords[]= { 0,1,0,0,0 };
	int VertiNofMediumWords[]= { 0,0,1,1,0 };
	int VertiNofLargeWords[]=
		{ 0,0,0,0,0 };

	int HrRevNofSmallWords[]=
		{ 0,0,0,1,0 };
	int HrRevNofMediumWords[]=
		{ 0,0,0,0,1 };
	int HrRevNofLargeWords[]=
		{ 0,0,0,0,0 };

	int VrRevNofSmallWords[]=
		{ 0,0,0,0,0 };
	int VrRevNofMediumWords[]=
		{ 0,0,0,0,1 };
	int VrRevNofLargeWords[]=
		{ 0,0,0,0,0 };

	int DiaDnNofSmallWords[]=
		{ 0,0,1,0,0 };
	int DiaDnNofMediumWords[]=
		{ 0,0,0,0,0 };
	int DiaDnNofLargeWords[]=
		{ 0,0,0,0,0 };

	int DiaUpNofSmallWords[]=
		{ 0,0,0,0,0 };
	int DiaUpNofMediumWords[]=
		{ 0,0,0,0,0 };
	int DiaUpNofLargeWords[]=
		{ 0,0,0,1,0 };

	int DiDnRevNSmallWords[]=
		{ 0,0,0,0,0 };
	int DiDnRevNMediumWords[]=
		{ 0,0,0,0,0 };
	int DiDnRevNLargeWords[]=
		{ 0,0,0,0,0 };

	int DiUpRevNSmallWords[]= 
		{ 0,0,0,0,0 };
	int DiUpRevNMediumWords[]=
		{ 0,0,0,0,0 };
	int DiUpRevNLargeWords[]=
		{ 0,0,0,0,0 };

	/**
	 * For most entries a flag is true exactly where the matching count is nonzero, as
	 * HorizNofSmallWords {1,1,0,1,0} lines up with {true,true,false,true,false}.
	 */
	boolean HorizNofSmallWordsIsAllowed[]=
		{ true,true,false,true,false };
	boolean HorizNofMediumWordsIsAllowed[]=
		{ true,true,true,false,true };
	boolean HorizNofLargeWordsIsAllowed[]=
		{ true,true,true,false,false };

	boolean VertiNofSmallWordsIsAllowed[]=
		{ false,true,false,false,false };
	boolean VertiNofMediumWordsIsAllowed[]=
		{ false,false,true,true,false };
	boolean VertiNofLargeWordsIsAllowed[]=
		{ false,false,false,false,false };

	boolean HrRevNofSmallWordsIsAllowed[]=
		{ false,false,false,true,false };
	boolean HrRevNofMediumWordsIsAllowed[]=
		{ false,false,false,false,true };
	boolean HrRevNofLargeWordsIsAllowed[]=
		{ false,false,false,false,false };

	boolean VrRevNofSmallWordsIsAllowed[]=
		{ false,false,false,false,false };
	boolean VrRevNofMediumWordsIsAllowed[]=
		{ false,false,false,false,true };
	boolean VrRevNofLargeWordsIsAllowed[]=
		{ false,false,false,false,false };

	boolean DiaDnNofSmallWordsIsAllowed[]=
		{ false,false,true,false,false };
	boolean DiaDnNofMediumWordsIsAllowed[]=
		{ false,false,false,false,false };
	boolean DiaDnNofLargeWordsIsAllowed[]=
		{ false,false,false,false,false };

	boolean DiaUpNofSmallWordsIsAllowed[]=
		{ false,false,false,false,false };
	boolean DiaUpNofMediumWordsIsAllowed[]=
		{ false,false,false,false,false };
	boolean DiaUpNofLargeWordsIsAllowed[]=
		{ false,false,false,true,false };

	boolean DiDnRevNSmallWordsIsAllowed[]=
		{ false,false,false,false,false };
	boolean DiDnRevNMediumWordsIsAllowed[]=
		{ false,false,false,false,false };
	boolean DiDnRevNLargeWordsIsAllowed[]=
		{ false,false,false,false,true };

	boolean DiUpRevNSmallWordsIsAllowed[]= 
		{ false,false,false,false,false };
	boolean DiUpRevNMediumWordsIsAllowed[]=
		{ false,false,false,false,false };
	boolean DiUpRevNLargeWordsIsAllowed[]=
		{ false,false,false,false,true  };
	

	/**
	 * These four arrays are read in parallel by index, with entry i giving a start point and an
	 * end point; entry 1 runs from (4,1) to (4,4), and entry 2 from (0,0) to (3,3).
	 */
	int mWordStartX[]={ 0,4,0,0,0,0,0,0,0};
	int mWordStartY[]={ 0,1,0,1,0,0,0,0,0,0};
	int mWordEndX[]  ={ 3,4,3,0,0,0,0,0,0,0};
	int mWordEndY[]  ={ 0,4,3,4,0,0,0,0,0,0};
	
	/**
	 * Indexed [row][column]; of the eight tables, HorizontWordIsAllowed is the only one with a
	 * true flag in every row, because its last column is true throughout.
	 */
	boolean HorizontWordIsAllowed[][] =  { 
			{ true, true, true, true},
			{ true, false,true, true},
			{ false, true,false, true},
			{ false, false,false, true},
			{ false, false,false, true}
		};
		
		boolean VerticalWordIsAllowed[][] = {
			{ false, false,false, false},
			{ false, true, false, false},
			{ false, false,true, false},
			{ false, true, false, false},
			{ false, false, false, false}
		};

		boolean HorizRevWordIsAllowed[][]={
			{ false, false, false, false},
			{ false, false, false, false},
			{ false, false, false, false},
			{ false, false, true, false},
			{ false, false, true, false}
		};

		boolean VertiRevWordIsAllowed[][]={
			{ false, false, false, false},
			{ false, false, false, false},
			{ false, false, false, false},
			{ false, false, false, false},
			{ false, true, false, false}
		};

		boolean DiagonDnWordIsAllowed[][]={
			{ false, false, false, false},
			{ false, false, false, false},
			{ true,  false, false, false},
			{ true,  false, false, false},
			{ false, false, false, false}
		};

		boolean DiagonUpWordIsAllowed[][]={
			{ false, false, false, false},
			{ false, false, false, false},
			{ false, false, false, false},
			{ false, false, false, false},
			{ false, false, false, false}
		};

		boolean DiaDnRevWordIsAllowed[][]={
			{ false, false, false, false},
			{ false, false, false, false},
			{ false, false, false, false},
			{ false, false, false, false},
			{ true,  false, false, false}
		};

		boolean DiaUpRevWordIsAllowed[][]={
			{ false, false, false, false},
			{ false, false, false, false},
			{ false, false, false, false},
			{ false, false, false, false},
			{ true, false, false, false}
		};
		
	
	public LevelInfo()
	{

	}

}
