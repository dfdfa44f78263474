/*
 * Builds a square word-search board. The constructor loads word lists by length and indexes each
 * one by letter and position. generateWords then places each requested word through wordInGrid,
 * which asks findPossibleLocations for lines crossing an exact number of occupied cells, narrows
 * the matching words with findWords, and writes the pick into mBoxLayout and the occupancy grid
 * mTLayout along with its start and end points. An attempt that comes up short is thrown away and
 * rebuilt, and free cells are filled last. settings and setNoOfBoxes must run before
 * generateWords, and each list's position is kept in preferences so later boards continue through
 * it.
 */
package com.ralmero.crosswordsearchfree;

import android.content.res.AssetManager;
import android.graphics.Point;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/*
Class WSLevel is the main engine of word search. 
All the words are put in the free grid box by this class.
Difficulty is being used as guide line
*/

public class WSLevel 
{
		
	/**
	 * Letter grid handed to the caller, indexed [x][y] with the same coordinates as the start and
	 * end points. putRandom fills it, wordInGrid writes word letters over it, and fillEmptyBox
	 * overwrites every cell the occupancy grid still marks as free.
	 */
	public char[][] mBoxLayout;
	/**
	 * Occupancy grid of the current attempt, recreated by wordsOfFullLength each time. The zero
	 * char marks a free cell; any other value is a letter of a placed word, which
	 * findPossibleLocations treats as a required overlap. fillEmptyBox fills its free cells too,
	 * so after generateWords it matches mBoxLayout.
	 */
	public char[][] mTLayout;
	/**
	 * Words placed on the board, hidden ones included. Entry k belongs with entry k of
	 * mStrToFindStartPoint and mStrToFindEndPoint, and shufflingWords swaps all three lists
	 * together to keep that pairing.
	 */
	public ArrayList<String> mStringsToFind;
    /**
     * Number of words a board must hold; generateWords keeps rebuilding the board until
     * mStringsToFind reaches this count.
     */
    protected int mNoOfWords;
    /**
     * Side length of the square grid; the word sizes tried for a slot run from 3 up to this value.
     */
    public int mNoOfBoxes;
    /**
     * Cumulative probability thresholds that pick the preferred overlap count in wordInGrid. A
     * random float below entry 0 prefers 0 overlaps, below entry 1 prefers 1, below entry 2
     * prefers 2, and otherwise 3, so at least three ascending entries are needed.
     */
    float[] mOverlapSetting;
       
    
    /**
     * Start cell of each placed word as Point(x, y); the word reads from here toward the matching
     * entry of mStrToFindEndPoint.
     */
    public ArrayList<Point>	mStrToFindStartPoint;
    public ArrayList<Point>	mStrToFindEndPoint;
    
    /**
     * Number of board words to be drawn from the hidden vocabulary. While mHiddenWordsPut is below
     * it, each slot is filled with a hidden word instead of a word of the slot's own length.
     */
    public int mHiddenWords = 0;
    /**
     * Hidden words placed in the current attempt; generateWords resets it at the start of each
     * attempt.
     */
    public int mHiddenWordsPut = 0;
    /**
     * Index into mVocabularyHidden of the hidden word chosen for the current try; wordInGrid
     * offers only this word when a placement has no overlaps.
     */
    int hiddenChosen;
    
    private int[]   mWordStartX = {4,4,0,0,0,0,0,0,0};
	private int[] 	mWordStartY = {0,1,0,1,0,0,0,0,0,0};
	private int[] 	mWordEndX 	= {1,4,3,0,0,0,0,0,0,0};
	private int[] 	mWordEndY 	= {0,4,3,4,0,0,0,0,0,0};
	/**
	 * Overlap budget of one board. Because wordInGrid only tries counts up to mMaxAllowed minus
	 * mCurrentAllowed, the total of overlapping cells over all placed words stays within this
	 * budget.
	 */
	public int		mMaxAllowed = 5;
	/**
	 * Overlapping cells already used by the words of the current attempt.
	 */
	public int		mCurrentAllowed = 0;
	/**
	 * Index of the word slot being placed. It selects the column of the Difficulty direction
	 * tables, so each slot can allow different directions.
	 */
	private int		mCurrentWordNumber;

	/**
	 * Position index for one word length. Entry [c][p] lists every word of that length whose
	 * letter at position p is 'A' plus c, or is null if no word has it. Example: CAT is added at
	 * [2][0], [0][1] and [19][2].
	 */
	private ArrayList<String>[][] mVocIndex3 	= new ArrayList[26][3];
	private ArrayList<String>[][] mVocIndex4 	= new ArrayList[26][4];
	private ArrayList<String>[][] mVocIndex5 	= new ArrayList[26][5];
	private ArrayList<String>[][] mVocIndex6 	= new ArrayList[26][6];
	private ArrayList<String>[][] mVocIndex7 	= new ArrayList[26][7];
	private ArrayList<String>[][] mVocIndex8 	= new ArrayList[26][8];
	private ArrayList<String>[][] mVocIndex9 	= new ArrayList[26][9];
	private ArrayList<String>[][] mVocIndex10 	= new ArrayList[26][10];
	/**
	 * The hidden words in the constructor are 4 to 10 letters long, so ten positions cover every
	 * letter of them.
	 */
	private ArrayList<String>[][] mVocIndexHidden 	= new ArrayList[26][10];
	
	/**
	 * Preferred word length for each word slot. The array length is the number of words, and each
	 * entry is the first size tried for its slot.
	 */
	public int[] mLevelArray = {5,4,4,4};
	int numberOfFives = 0;
	
	/**
	 * Indexes in a fixed order: entry k serves words of length k plus 3 for k from 0 to 7, and
	 * entry 8 serves the hidden vocabulary. wordInGrid reaches entry 8 by using the size 11.
	 */
	protected ArrayList<ArrayList<String>[][]>	mVocIndexAll ;
	/**
	 * Word lists in the same order as mVocIndexAll, so a single position selects a list together
	 * with its index.
	 */
	protected ArrayList<ArrayList<String>>	mVocabularyAll ;
	/**
	 * Short list copied for each attempt and passed to wordsOfFullLength, which draws a random
	 * index from it and therefore needs it non-empty.
	 */
	protected ArrayList<String>	mVocabulary;
	/**
	 * Hidden words placed on the board; each one is also in mStringsToFind.
	 */
	ArrayList<String> mHiddenStringToFind;
	/**
	 * Candidate placements from findPossibleLocations. Entry k of the four coordinate lists gives
	 * one start cell and one end cell. Entry k of mCharOverlap and mIndexOverlap gives the letters
	 * already on that line and their offsets counted from that start.
	 */
	ArrayList<Integer> tryStartX;
	ArrayList<Integer> tryStartY;
	ArrayList<Integer> tryEndX;
	ArrayList<Integer> tryEndY;
	ArrayList<Character[]> mCharOverlap;
	ArrayList<Integer[]> mIndexOverlap;
	/**
	 * Scratch arrays for one line scan: the overlapped letters, their offsets read from the start,
	 * and their offsets read from the end for the reversed placement.
	 */
	Character[] mCharOL;
	Integer[] mIndOL;
	Integer[] mIndOLReverse;
	
	/**
	 * Start cells and end cells for a word spanning a full line; findPossibleEnd appends to the
	 * two end lists.
	 */
	ArrayList<Integer> fullStartX;
	ArrayList<Integer> fullStartY;
	ArrayList<Integer> fullEndX;
	ArrayList<Integer> fullEndY;
	
	/**
	 * Result of findWords. With at least one overlap, entry k of the word list belongs to entry k
	 * of the start and end lists. With no overlap, the word list stays empty and the point lists
	 * hold every location found.
	 */
	ArrayList<String> mStringsToPut;
	ArrayList<Point> mStringsToPutStarts;
	ArrayList<Point> mStringsToPutEnds;
	/**
	 * Difficulty supplied through settings. findPossibleLocations reads its direction tables and
	 * fillEmptyBox reads its repeat probability, so settings must run before generateWords.
	 */
	Difficulty mDifficulty;
	
	/************************************************************************************************
	 ***********************************Variables for vocabulary*************************************
	 ***********************************************************************************************/
    private ArrayList<String> mVocabulary3 ; 
    /**
     * Vocabulary split by word length, 3 to 10 letters; each list feeds the index array of the
     * same length.
     */
    private ArrayList<String> mVocabulary4 ; 
    private ArrayList<String> mVocabulary5 ; 
    private ArrayList<String> mVocabulary6 ; 
    private ArrayList<String> mVocabulary7 ; 
    private ArrayList<String> mVocabulary8 ; 
    private ArrayList<String> mVocabulary9 ; 
    private ArrayList<String> mVocabulary10 ; 
    /**
     * Hidden words of several lengths, indexed in mVocIndexHidden and placed either as
     * hiddenChosen or through an overlap match.
     */
    protected ArrayList<String> mVocabularyHidden; 
	/********************************************************************************************/
	/*************************************** Constructor ****************************************/
	/********************************************************************************************/
	
    public WSLevel()
    {
    	
    	
    }

	/**
	 * Loads the vocabulary for the given difficulty and indexes it. Only mdiff.difficulty is read,
	 * and mngr is used only when that value is not 4. Every word must consist of capital letters A
	 * to Z, because generateVocXIndexes turns a letter into a row by subtracting 'A'. A file word
	 * shorter than 3 or longer than 10 letters is dropped.
	 */
	public WSLevel(Difficulty mdiff, AssetManager mngr)
	{
		// Short word list used only through wordsOfFullLength.
		mVocabulary = new ArrayList<String>();
		mVocabulary.add("PIN");
		mVocabulary.add("TIP");
		mVocabulary.add("CAT");
		mVocabulary.add("KEY");
		mVocabulary.add("PEN");
		mVocabulary.add("BAT");
		mVocabulary.add("CUP");
		mVocabulary.add("RED");
		mVocabulary.add("PLAY");
		mVocabulary.add("LAMB");
		mVocabulary.add("BALL");
		mVocabulary.add("CAKE");
		mVocabulary.add("TYPE");
		mVocabulary.add("TYRE");
		mVocabulary.add("LAMP");
		mVocabulary.add("BULB");
		mHiddenStringToFind = new ArrayList<String>();
		mVocabulary3 = new ArrayList<String>();
		mVocabulary4 = new ArrayList<String>();
		mVocabulary5 = new ArrayList<String>();
		mVocabulary6 = new ArrayList<String>();
		mVocabulary7 = new ArrayList<String>();
		mVocabulary8 = new ArrayList<String>();
		mVocabulary9 = new ArrayList<String>();
		mVocabulary10 = new ArrayList<String>();
		mVocabularyHidden = new ArrayList<String>();
		
		// Difficulty 4 uses fixed lists of 3 to 5 letter words and does not read the asset file.
		// Every other difficulty reads the file first and then adds its own fixed lists.
		if(mdiff.difficulty == 4)
		{
			mVocabulary3.add("TRY");
			mVocabulary3.add("CRY");
			mVocabulary3.add("AIR");
			mVocabulary3.add("BAG");
			mVocabulary3.add("HAT");
			mVocabulary3.add("BAT");
			mVocabulary3.add("RUN");
			mVocabulary3.add("CAP");
			mVocabulary3.add("DUE");
			mVocabulary3.add("VAN");
			mVocabulary3.add("LIE");
			mVocabulary3.add("DIE");
			mVocabulary3.add("CRY");
			mVocabulary3.add("ELF");
			mVocabulary3.add("FLY");
			mVocabulary3.add("GAP");
			mVocabulary3.add("HUG");
			mVocabulary3.add("MUD");
			mVocabulary3.add("DRY");
			mVocabulary3.add("JOY");
			mVocabulary3.add("JAR");
			mVocabulary3.add("BAR");
			mVocabulary3.add("JAM");
			mVocabulary3.add("RIM");
			mVocabulary3.add("SIT");
			mVocabulary3.add("SKY");
			mVocabulary3.add("TAP");
			mVocabulary3.add("TIP");
			mVocabulary3.add("JIM");
			mVocabulary3.add("TIM");
			mVocabulary3.add("ARM");
			mVocabulary3.add("TOE");
			mVocabulary3.add("EYE");
			mVocabulary3.add("EAR");
			mVocabulary3.add("RAT");
			mVocabulary3.add("HEN");
			mVocabulary3.add("BED");
			mVocabulary3.add("BOX");
			mVocabulary3.add("BOY");
			mVocabulary3.add("CAR");
			mVocabulary3.add("CAT");
			mVocabulary3.add("COW");
			mVocabulary3.add("DAY");
			mVocabulary3.add("DOG");
			mVocabulary3.add("EGG");
			mVocabulary3.add("LEG");
			mVocabulary3.add("MAN");
			mVocabulary3.add("MEN");
			mVocabulary3.add("SUN");
			mVocabulary3.add("TOP");
			mVocabulary3.add("TOY");
			mVocabulary3.add("WAY");
			mVocabulary4.add("DOTS");
			mVocabulary4.add("WORD");
			mVocabulary4.add("FAKE");
			mVocabulary4.add("REAL");
			mVocabulary4.add("FLEE");
			mVocabulary4.add("EXIT");
			mVocabulary4.add("DUDE");
			mVocabulary4.add("DUMP");
			mVocabulary4.add("FADE");
			mVocabulary4.add("FALL");
			mVocabulary4.add("GAIN");
			mVocabulary4.add("LOSS");
			mVocabulary4.add("GAME");
			mVocabulary4.add("FROG");
			mVocabulary4.add("GIFT");
			mVocabulary4.add("GOOD");
			mVocabulary4.add("NEED");
			mVocabulary4.add("MUST");
			mVocabulary4.add("EASY");
			mVocabulary4.add("JUST");
			mVocabulary4.add("ONLY");
			mVocabulary4.add("FAST");
			mVocabulary4.add("MILK");
			mVocabulary4.add("NAME");
			mVocabulary4.add("NEST");
			mVocabulary4.add("RAIN");
			mVocabulary4.add("RING");
			mVocabulary4.add("SEED");
			mVocabulary4.add("SHOE");
			mVocabulary4.add("SNOW");
			mVocabulary4.add("SONG");
			mVocabulary4.add("TIME");
			mVocabulary4.add("TREE");
			mVocabulary4.add("WIND");
			mVocabulary4.add("WOOD");
			mVocabulary4.add("HAND");
			mVocabulary4.add("HEAD");
			mVocabulary4.add("HILL");
			mVocabulary4.add("HOME");
			mVocabulary4.add("DOLL");
			mVocabulary4.add("DOOR");
			mVocabulary4.add("DUCK");
			mVocabulary4.add("FARM");
			mVocabulary4.add("FEET");
			mVocabulary4.add("FIRE");
			mVocabulary4.add("FISH");
			mVocabulary4.add("FLOW");
			mVocabulary4.add("GAME");
			mVocabulary4.add("GIRL");
			mVocabulary4.add("GOOD");
			mVocabulary4.add("BABY");
			mVocabulary4.add("BACK");
			mVocabulary4.add("BALL");
			mVocabulary4.add("BEAR");
			mVocabulary4.add("BELL");
			mVocabulary4.add("BOAT");
			mVocabulary4.add("CAKE");
			mVocabulary4.add("COAT");
			mVocabulary4.add("CORN");
			mVocabulary4.add("NOSE");
			mVocabulary4.add("HAND");
			mVocabulary4.add("BIRD");
			mVocabulary4.add("CROW");
			mVocabulary4.add("BONE");
			mVocabulary4.add("FOOT");
			mVocabulary4.add("HAIR");
			mVocabulary4.add("NAIL");
			mVocabulary4.add("KNEE");
			mVocabulary4.add("HEAD");
			mVocabulary4.add("PEAR");
			mVocabulary4.add("BEAR");
			mVocabulary4.add("FISH");
			mVocabulary4.add("FROG");
			mVocabulary4.add("DEAR");
			mVocabulary5.add("HORSE");
			mVocabulary5.add("HOUSE");
			mVocabulary5.add("KITTY");
			mVocabulary5.add("GRASS");
			mVocabulary5.add("CHICK");
			mVocabulary5.add("CHILD");
			mVocabulary5.add("CHAIR");
			mVocabulary5.add("FLOOR");
			mVocabulary5.add("BREAD");
			mVocabulary5.add("PEACH");
			mVocabulary5.add("ANKLE");
			mVocabulary5.add("WRIST");
			mVocabulary5.add("UNCLE");
			mVocabulary5.add("GUAVA");
			mVocabulary5.add("APPLE");
			mVocabulary5.add("ELBOW");
			mVocabulary5.add("EAGLE");
			mVocabulary5.add("ROBIN");
			mVocabulary5.add("SANTA");
			mVocabulary5.add("SHEEP");
			mVocabulary5.add("STICK");
			mVocabulary5.add("TABLE");
			mVocabulary5.add("THING");
			mVocabulary5.add("PAPER");
			mVocabulary5.add("PARTY");
			mVocabulary5.add("MONEY");
			mVocabulary5.add("WATCH");
			mVocabulary5.add("WATER");
			mVocabulary5.add("NIGHT");
		}
		else
		{
			// words of the asset file are sorted into the lists by their length
			try (InputStream is = mngr.open("Vocabulary.txt"))
			{
				InputStreamReader inputreader = new InputStreamReader(is);
				BufferedReader br = new BufferedReader(inputreader);
				while(br.ready())
				{
					// Each line is split on single spaces, so two spaces in a row produce an empty
					// string; that string matches no length below and is skipped.
					String[] b = br.readLine().split(" ");
					for(int j = 0; j < b.length; j++)
					{
						// Words are sorted by length only and their letters are left as they are,
						// so the file must already hold capital letters for the index to work.
						if(b[j].length() == 3)
							mVocabulary3.add(b[j]);
						else if(b[j].length() == 4)
							mVocabulary4.add(b[j]);
						else if(b[j].length() == 5)
							mVocabulary5.add(b[j]);
						else if(b[j].length() == 6)
							mVocabulary6.add(b[j]);
						else if(b[j].length() == 7)
							mVocabulary7.add(b[j]);
						else if(b[j].length() == 8)
							mVocabulary8.add(b[j]);
						else if(b[j].length() == 9)
							mVocabulary9.add(b[j]);
						else if(b[j].length() == 10)
							mVocabulary10.add(b[j]);
					}
				}
			}
			catch(Exception e)
			{
				// A failure is logged and construction goes on. The lists keep whatever was read
				// before the failure and still receive the fixed words below.
				Log.e("play", "" + e);
			}
			// Fixed words are appended after the file words, so a word in both appears twice in
			// the list and its index. It is still never placed twice on one board, because
			// wordInGrid skips words already in mStringsToFind.
			mVocabulary3.add("TRY");
			mVocabulary3.add("CRY");
			mVocabulary3.add("AIR");
			mVocabulary3.add("BAG");
			mVocabulary3.add("HAT");
			mVocabulary3.add("BAT");
			mVocabulary3.add("RUN");
			mVocabulary3.add("CAP");
			mVocabulary3.add("DUE");
			mVocabulary3.add("VAN");
			mVocabulary3.add("LIE");
			mVocabulary3.add("DIE");
			mVocabulary3.add("CRY");
			mVocabulary3.add("ELF");
			mVocabulary3.add("FLY");
			mVocabulary3.add("GAP");
			mVocabulary3.add("HUG");
			mVocabulary3.add("MUD");
			mVocabulary3.add("DRY");
			mVocabulary3.add("JOY");
			mVocabulary3.add("JAR");
			mVocabulary3.add("BAR");
			mVocabulary3.add("JAM");
			mVocabulary3.add("RIM");
			mVocabulary3.add("SIT");
			mVocabulary3.add("SKY");
			mVocabulary3.add("TAP");
			mVocabulary3.add("TIP");
			mVocabulary3.add("JIM");
			mVocabulary3.add("TIM");
			mVocabulary3.add("ACE");
			mVocabulary3.add("ACT");
			mVocabulary3.add("ADD");
			mVocabulary3.add("AGE");
			mVocabulary3.add("AID");
			mVocabulary3.add("AIM");
			mVocabulary3.add("AIR");
			mVocabulary3.add("ALE");
			mVocabulary3.add("ALL");
			mVocabulary3.add("AND");
			mVocabulary3.add("ANT");
			mVocabulary3.add("ANY");
			mVocabulary3.add("APE");
			mVocabulary3.add("ARC");
			mVocabulary3.add("ART");
			mVocabulary3.add("AXE");
			mVocabulary3.add("BAD");
			mVocabulary3.add("BAG");
			mVocabulary3.add("ALE");
			mVocabulary3.add("BED");
			mVocabulary3.add("BEE");
			mVocabulary3.add("BEG");
			mVocabulary3.add("BET");
			mVocabulary3.add("BID");
			mVocabulary3.add("BIG");
			mVocabulary3.add("BIT");
			mVocabulary3.add("BOX");
			mVocabulary3.add("BOY");
			mVocabulary3.add("BUD");
			mVocabulary3.add("BUG");
			mVocabulary3.add("BUS");
			mVocabulary3.add("CAB");
			mVocabulary3.add("CAP");
			mVocabulary3.add("CAR");
			mVocabulary3.add("CAT");
			mVocabulary3.add("COT");
			mVocabulary3.add("CRY");
			mVocabulary3.add("CUE");
			mVocabulary3.add("CUP");
			mVocabulary3.add("CUT");
			mVocabulary3.add("DAM");
			mVocabulary3.add("DAY");
			mVocabulary3.add("DEN");
			mVocabulary3.add("DEW");
			mVocabulary3.add("DIE");
			mVocabulary3.add("DIP");
			mVocabulary3.add("DOE");
			mVocabulary3.add("DOG");
			mVocabulary3.add("DYE");
			mVocabulary3.add("EAR");
			mVocabulary3.add("EAT");
			mVocabulary3.add("EGG");
			mVocabulary3.add("EGO");
			mVocabulary3.add("EKE");
			mVocabulary3.add("ELF");
			mVocabulary3.add("ELM");
			mVocabulary3.add("END");
			mVocabulary3.add("EON");
			mVocabulary3.add("ERA");
			mVocabulary3.add("ERR");
			mVocabulary3.add("EYE");
			mVocabulary3.add("FAD");
			mVocabulary3.add("FAN");
			mVocabulary3.add("FAR");
			mVocabulary3.add("FAT");
			mVocabulary3.add("FED");
			mVocabulary3.add("FEE");
			mVocabulary3.add("FEN");
			mVocabulary3.add("FEW");
			mVocabulary3.add("FEZ");
			mVocabulary3.add("FIB");
			mVocabulary3.add("FIN");
			mVocabulary3.add("FIR");
			mVocabulary3.add("FIX");
			mVocabulary3.add("FLU");
			mVocabulary3.add("FLY");
			mVocabulary3.add("FOE");
			mVocabulary3.add("FOG");
			mVocabulary3.add("FOR");
			mVocabulary3.add("FOX");
			mVocabulary3.add("FRO");
			mVocabulary3.add("FRY");
			mVocabulary3.add("FUN");
			mVocabulary3.add("FUR");
			mVocabulary3.add("GAB");
			mVocabulary3.add("GAG");
			mVocabulary3.add("GAL");
			mVocabulary3.add("GAP");
			mVocabulary3.add("GAS");
			mVocabulary3.add("GEE");
			mVocabulary3.add("GEL");
			mVocabulary3.add("GEM");
			mVocabulary3.add("GET");
			mVocabulary3.add("GOB");
			mVocabulary3.add("GOT");
			mVocabulary3.add("GUM");
			mVocabulary3.add("GUN");
			mVocabulary3.add("GUY");
			mVocabulary3.add("GYM");
			mVocabulary3.add("JET");
			mVocabulary3.add("KEY");
			mVocabulary3.add("KIT");
			mVocabulary3.add("LEO");
			mVocabulary3.add("PEN");
			mVocabulary3.add("PIN");
			mVocabulary3.add("RED");
			mVocabulary3.add("SUN");
			mVocabulary3.add("TIP");
			mVocabulary3.add("TOY");
			mVocabulary3.add("VAT");
			mVocabulary3.add("VEX");
			mVocabulary3.add("WAX");
			mVocabulary4.add("DOTS");
			mVocabulary4.add("WORD");
			mVocabulary4.add("FAKE");
			mVocabulary4.add("REAL");
			mVocabulary4.add("FLEE");
			mVocabulary4.add("EXIT");
			mVocabulary4.add("DUDE");
			mVocabulary4.add("DUMP");
			mVocabulary4.add("FADE");
			mVocabulary4.add("FALL");
			mVocabulary4.add("GAIN");
			mVocabulary4.add("LOSS");
			mVocabulary4.add("GAME");
			mVocabulary4.add("FROG");
			mVocabulary4.add("GIFT");
			mVocabulary4.add("GOOD");
			mVocabulary4.add("NEED");
			mVocabulary4.add("MUST");
			mVocabulary4.add("EASY");
			mVocabulary4.add("JUST");
			mVocabulary4.add("ONLY");
			mVocabulary4.add("FAST");
			mVocabulary4.add("MILK");
			mVocabulary4.add("NAME");
			mVocabulary4.add("NEST");
			mVocabulary4.add("RAIN");
			mVocabulary4.add("RING");
			mVocabulary4.add("JUMP");
			mVocabulary4.add("VAIN");
			mVocabulary4.add("DONE");
			mVocabulary4.add("GIBE");
			mVocabulary4.add("GAWK");
			mVocabulary4.add("BENT");
			mVocabulary4.add("CREW");
			mVocabulary4.add("KEEN");
			mVocabulary4.add("TIDE");
			mVocabulary4.add("FLAG");
			mVocabulary4.add("TOUR");
			mVocabulary4.add("GIST");
			mVocabulary4.add("WHET");
			mVocabulary4.add("MODE");
			mVocabulary4.add("LANE");
			mVocabulary4.add("DAIS");
			mVocabulary4.add("TOIL");
			mVocabulary4.add("RAIL");
			mVocabulary4.add("HEED");
			mVocabulary4.add("CITE");
			mVocabulary4.add("RUSE");
			mVocabulary4.add("ABET");
			mVocabulary4.add("BOLT");
			mVocabulary4.add("PLUS");
			mVocabulary4.add("CORN");
			mVocabulary4.add("GALE");
			mVocabulary4.add("MUSE");
			mVocabulary4.add("POMP");
			mVocabulary4.add("CLAD");
			mVocabulary4.add("SLEW");
			mVocabulary4.add("FRAY");
			mVocabulary4.add("RAVE");
			mVocabulary4.add("AIDE");
			mVocabulary4.add("FOIL");
			mVocabulary4.add("ROUT");
			mVocabulary4.add("GIRD");
			mVocabulary4.add("FORD");
			mVocabulary4.add("SPAT");
			mVocabulary4.add("MIEN");
			mVocabulary4.add("SATE");
			mVocabulary4.add("MITE");
			mVocabulary4.add("BANE");
			mVocabulary4.add("DINT");
			mVocabulary4.add("RAPT");
			mVocabulary4.add("WELT");
			mVocabulary4.add("DOTE");
			mVocabulary4.add("MOTE");
			mVocabulary4.add("HALE");
			mVocabulary4.add("FLAY");
			mVocabulary4.add("QUIP");
			mVocabulary4.add("MAUL");
			mVocabulary4.add("MOOT");
			mVocabulary4.add("LOUT");
			mVocabulary4.add("ABUT");
			mVocabulary4.add("LODE");
			mVocabulary4.add("PEON");
			mVocabulary4.add("JIBE");
			mVocabulary4.add("TYRO");
			mVocabulary4.add("REND");
			mVocabulary4.add("GLIB");
			mVocabulary4.add("KILL");
			mVocabulary4.add("POEM");
			mVocabulary4.add("BATE");
			mVocabulary4.add("PERT");
			mVocabulary4.add("ARIA");
			mVocabulary4.add("TEEM");
			mVocabulary4.add("PEAR");
			mVocabulary5.add("SKILL");
			mVocabulary5.add("PLEAD");
			mVocabulary5.add("WEIGH");
			mVocabulary5.add("ISSUE");
			mVocabulary5.add("UTTER");
			mVocabulary5.add("STOCK");
			mVocabulary5.add("FANCY");
			mVocabulary5.add("HARRY");
			mVocabulary5.add("RANGE");
			mVocabulary5.add("LABOR");
			mVocabulary5.add("GRANT");
			mVocabulary5.add("DWELL");
			mVocabulary5.add("YIELD");
			mVocabulary5.add("NOVEL");
			mVocabulary5.add("MERIT");
			mVocabulary5.add("SCALE");
			mVocabulary5.add("EXERT");
			mVocabulary5.add("STAKE");
			mVocabulary5.add("BOAST");
			mVocabulary5.add("LOFTY");
			mVocabulary5.add("STEEP");
			mVocabulary5.add("TREAD");
			mVocabulary5.add("RIDER");
			mVocabulary5.add("DENSE");
			mVocabulary5.add("PIOUS");
			mVocabulary5.add("DEIGN");
			mVocabulary5.add("ONSET");
			mVocabulary5.add("GRIPE");
			mVocabulary5.add("DREGS");
			mVocabulary5.add("ALLAY");
			mVocabulary5.add("CHAFF");
			mVocabulary5.add("PLUMB");
			mVocabulary5.add("COURT");
			mVocabulary5.add("COAST");
			mVocabulary5.add("LIBRA");
			mVocabulary5.add("CANTO");
			mVocabulary5.add("VIRGO");
			mVocabulary5.add("KNACK");
			mVocabulary5.add("BRAWN");
			mVocabulary5.add("SULLY");
			mVocabulary5.add("RAVEL");
			mVocabulary5.add("WREAK");
			mVocabulary5.add("SURLY");
			mVocabulary5.add("PROXY");
			mVocabulary5.add("WAIVE");
			mVocabulary5.add("ENDUE");
			mVocabulary5.add("PIQUE");
			mVocabulary5.add("PURSE");
			mVocabulary5.add("GRAPE");
			mVocabulary5.add("EXALT");
			mVocabulary5.add("SIEGE");
			mVocabulary5.add("ARIES");
			mVocabulary5.add("APPLE");
			mVocabulary5.add("BERRY");
			mVocabulary5.add("MELON");
			mVocabulary5.add("PEACH");
			mVocabulary5.add("CRESS");
			mVocabulary5.add("ABASE");
			mVocabulary5.add("ASSAY");
			mVocabulary5.add("PASSE");
			mVocabulary5.add("FLICH");
			mVocabulary5.add("BANAL");
			mVocabulary5.add("GUSTY");
			mVocabulary5.add("NATTY");
			mVocabulary5.add("GRUEL");
			mVocabulary5.add("CAMEO");
			mVocabulary5.add("GOUGE");
			mVocabulary5.add("VAPID");
		}
		// The 6 to 10 letter lists and the hidden list are the same for every difficulty.
		mVocabulary6.add("COMMIT");
		mVocabulary6.add("TAURUS");
		mVocabulary6.add("GEMINI");
		mVocabulary6.add("CANCER");
		mVocabulary6.add("ENGAGE");
		mVocabulary6.add("SCARCE");
		mVocabulary6.add("POLICY");
		mVocabulary6.add("RENDER");
		mVocabulary6.add("APPEAL");
		mVocabulary6.add("THEORY");
		mVocabulary6.add("LEAGUE");
		mVocabulary6.add("CONFER");
		mVocabulary6.add("WANDER");
		mVocabulary6.add("INSIST");
		mVocabulary6.add("KNIGHT");
		mVocabulary6.add("COMPEL");
		mVocabulary6.add("TEMPER");
		mVocabulary6.add("ASSERT");
		mVocabulary6.add("HUMBLE");
		mVocabulary6.add("SCHEME");
		mVocabulary6.add("NOTION");
		mVocabulary6.add("FORMAL");
		mVocabulary6.add("BESTOW");
		mVocabulary6.add("ORANGE");
		mVocabulary6.add("CHIVES");
		mVocabulary6.add("GROVEL");
		mVocabulary6.add("ORNATE");
		mVocabulary6.add("ABJURE");
		mVocabulary6.add("LARDER");
		mVocabulary6.add("FOLLOW");
		mVocabulary6.add("POLICY");
		mVocabulary6.add("BANANA");
		mVocabulary6.add("CRAVEN");
		mVocabulary6.add("INNATE");
		mVocabulary6.add("GRISLY");
		mVocabulary6.add("SEEMLY");
		mVocabulary7.add("EVIDENT");
		mVocabulary7.add("CONCERN");
		mVocabulary7.add("CONDUCT");
		mVocabulary7.add("REFLECT");
		mVocabulary7.add("FURNISH");
		mVocabulary7.add("VENTURE");
		mVocabulary7.add("CHAMBER");
		mVocabulary7.add("OPPRESS");
		mVocabulary7.add("CONTEND");
		mVocabulary7.add("SALIENT");
		mVocabulary7.add("WRANGLE");
		mVocabulary7.add("VESTIGE");
		mVocabulary7.add("DEVOLVE");
		mVocabulary7.add("APRICOT");
		mVocabulary7.add("EARNEST");
		mVocabulary7.add("INSPIRE");
		mVocabulary7.add("LIBERAL");
		mVocabulary7.add("DESPAIR");
		mVocabulary7.add("JUSTIFY");
		mVocabulary7.add("PERSIST");
		mVocabulary7.add("PARTIAL");
		mVocabulary7.add("PROVOKE");
		mVocabulary7.add("DERIVED");
		mVocabulary7.add("WARRANT");
		mVocabulary7.add("AFFLICT");
		mVocabulary7.add("GRAVITY");
		mVocabulary7.add("SCORPIO");
		mVocabulary8.add("APPROACH");
		mVocabulary8.add("ATTITUDE");
		mVocabulary8.add("STRAIGHT");
		mVocabulary8.add("APPARENT");
		mVocabulary8.add("PROPERTY");
		mVocabulary8.add("INSTANCE");
		mVocabulary8.add("CONSIDER");
		mVocabulary8.add("CONSTANT");
		mVocabulary8.add("GENERATE");
		mVocabulary8.add("CONTRACT");
		mVocabulary8.add("CONVINCE");
		mVocabulary8.add("CONTEMPT");
		mVocabulary8.add("CARDINAL");
		mVocabulary8.add("ADVOCATE");
		mVocabulary8.add("INTIMATE");
		mVocabulary8.add("MAJORITY");
		mVocabulary8.add("MANIFEST");
		mVocabulary8.add("RESOURCE");
		mVocabulary8.add("CREDIBLE");
		mVocabulary8.add("CONTRIVE");
		mVocabulary8.add("PRACTICE");
		mVocabulary8.add("FLOURISH");
		mVocabulary8.add("FRONTIER");
		mVocabulary8.add("AQUARIUS");
		mVocabulary8.add("PERMEATE");
		mVocabulary8.add("SANCTION");
		mVocabulary9.add("ESTABLISH");
		mVocabulary9.add("INSTITUTE");
		mVocabulary9.add("ENTERTAIN");
		mVocabulary9.add("FINANCIAL");
		mVocabulary9.add("TERRITORY");
		mVocabulary9.add("UNDERTAKE");
		mVocabulary9.add("PERPETUAL");
		mVocabulary9.add("ELABORATE");
		mVocabulary9.add("CAPRICORN");
		mVocabulary9.add("PALATABLE");
		mVocabulary9.add("ATTRIBUTE");
		mVocabulary9.add("SUSPENDED");
		mVocabulary9.add("LUXURIANT");
		mVocabulary9.add("ARBITRATE");
		mVocabulary10.add("CONSTITUTE");
		mVocabulary10.add("FACTITIOUS");
		mVocabulary10.add("PROCEEDING");
		mVocabulary10.add("INDICATION");
		mVocabulary10.add("RESTRAINED");
		mVocabulary10.add("CONVENTION");
		// Hidden words range from 4 to 10 letters, which matches the ten positions of
		// mVocIndexHidden.
		mVocabularyHidden.add("IRAN");
		mVocabularyHidden.add("IRAQ");
		mVocabularyHidden.add("DUBAI");
		mVocabularyHidden.add("ITALY");
		mVocabularyHidden.add("CHINA");
		mVocabularyHidden.add("INDIA");
		mVocabularyHidden.add("EGYPT");
		mVocabularyHidden.add("NEPAL");
		mVocabularyHidden.add("CHINA");
		mVocabularyHidden.add("JAPAN");
		mVocabularyHidden.add("KOREA");
		mVocabularyHidden.add("BHUTAN");
		mVocabularyHidden.add("BRAZIL");
		mVocabularyHidden.add("CANADA");
		mVocabularyHidden.add("ANGOLA");
		mVocabularyHidden.add("ALBANIA");
		mVocabularyHidden.add("ENGLAND");
		mVocabularyHidden.add("AMERICA");
		mVocabularyHidden.add("ALGERIA");
		mVocabularyHidden.add("SRILANKA");
		mVocabularyHidden.add("PAKISTAN");
		mVocabularyHidden.add("AUSTRALIA");
		mVocabularyHidden.add("ARGENTINA");
		mVocabularyHidden.add("BANGLADESH");
		// Indexes must be built after every list is complete, because they hold only the words
		// present at this call.
		generateIndexes();
	}

	/**
	 * Replaces the word slots and their count; generateWords sets both again from its own
	 * argument.
	 */
	public void setLevelArray(int[] levelArray)
	{
		mLevelArray = levelArray;
		mNoOfWords = mLevelArray.length;
		
		
		
	}
	    

	/**
	 * Builds the position index of each list and stores the lists and indexes in matching order.
	 * The index arrays are created with the object, so a second call adds every word to them
	 * again.
	 */
	public void generateIndexes()
    {
		
		/* A new array is generated to hold the vocabulary
		 * and indexing arrays.
		 * The vocabulary will have only the same words as
		 * per the selected difficulty
		 */
		
		mVocIndexAll = new ArrayList<ArrayList<String>[][]>();
		mVocabularyAll = new ArrayList<ArrayList<String>>();
		
		
		
		generateVocXIndexes(mVocIndex3, mVocabulary3);
		mVocabularyAll.add(mVocabulary3);
		mVocIndexAll.add(mVocIndex3);

		generateVocXIndexes(mVocIndex4, mVocabulary4);
		mVocabularyAll.add(mVocabulary4);
		mVocIndexAll.add(mVocIndex4);

		generateVocXIndexes(mVocIndex5, mVocabulary5);
		mVocabularyAll.add(mVocabulary5);
		mVocIndexAll.add(mVocIndex5);

		generateVocXIndexes(mVocIndex6, mVocabulary6);
		mVocabularyAll.add(mVocabulary6);
		mVocIndexAll.add(mVocIndex6);

		generateVocXIndexes(mVocIndex7, mVocabulary7);
		mVocabularyAll.add(mVocabulary7);
		mVocIndexAll.add(mVocIndex7);

		generateVocXIndexes(mVocIndex8, mVocabulary8);
		mVocabularyAll.add(mVocabulary8);
		mVocIndexAll.add(mVocIndex8);

		generateVocXIndexes(mVocIndex9, mVocabulary9);
		mVocabularyAll.add(mVocabulary9);
		mVocIndexAll.add(mVocIndex9);

		generateVocXIndexes(mVocIndex10, mVocabulary10);
		mVocabularyAll.add(mVocabulary10);
		mVocIndexAll.add(mVocIndex10);

		// The hidden list goes last, at position 8, which is where the size 11 used by wordInGrid
		// lands after subtracting 3.
		generateVocXIndexes(mVocIndexHidden, mVocabularyHidden);
		mVocabularyAll.add(mVocabularyHidden);
		mVocIndexAll.add(mVocIndexHidden);

       
		showVocXIndexes(mVocIndex3, mVocabulary3, 3);
		showVocXIndexes(mVocIndex4, mVocabulary4, 4);
        showVocXIndexes(mVocIndex5, mVocabulary5, 5);
        showVocXIndexes(mVocIndex6, mVocabulary6, 6);
        showVocXIndexes(mVocIndex7, mVocabulary7, 7);
        showVocXIndexes(mVocIndex8, mVocabulary8, 8);
        showVocXIndexes(mVocIndex9, mVocabulary9, 9);
        showVocXIndexes(mVocIndex10, mVocabulary10, 10);
        showVocXIndexes(mVocIndexHidden, mVocabularyHidden, 10);
           
        
        
    }

	/**
	 * Adds each word of voc to indexes under every (letter, position) pair it contains, creating a
	 * list the first time a pair is used. The second dimension of indexes must be at least the
	 * length of the longest word, and every letter must lie between A and Z.
	 */
	private void generateVocXIndexes(ArrayList<String>[][] indexes, ArrayList<String> voc)
	{
		for(int i =0; i<voc.size(); i++)
        {
        	String tString = voc.get(i);
        	for(int j=0; j<tString.length(); j++)
        	{
        		if(indexes[tString.charAt(j) - 'A'][j] == null)
        		{
        			indexes[tString.charAt(j) - 'A'][j] = new ArrayList<String>();
        		}
        		indexes[tString.charAt(j) - 'A'][j].add(tString);
        		
        	}
        }  
		
		
	}

	private void showVocXIndexes(ArrayList<String>[][] indexes, ArrayList<String> voc, int size)
	{
				
		for(int i=0; i<26; i++)
        {
        	
        	for(int j=0; j<size; j++)
        	{
        		if(indexes[i][j] != null)
        		{
        			for(int count =0; count<indexes[i][j].size(); count++)
        			{
        				
        			}
        			
        		}
        		
        	}
        }
        
        
	}
	
	/******************************************************************************************
	* Function Name : findWords()
	* Description : This function to fetch the possible words which
	* 					can fit at the current rotation from the vocabulary
	*****************************************************************************************/

	
	protected void findWords(int size,
			ArrayList<String>[][] indexes, int fillAllowed) 
	{
		// The result lists are rebuilt on every call, so results from an earlier overlap count
		// never carry over into this one.
		mStringsToPut = null;
		mStringsToPutStarts = null;;
		mStringsToPutEnds = null;
		mStringsToPut = new ArrayList<String>();
		mStringsToPutStarts = new ArrayList<Point>();;
		mStringsToPutEnds = new ArrayList<Point>();
		// One bucket per overlap slot; bucket k gathers every word that has the k-th overlapped
		// letter at that letter's offset.
		ArrayList<String> mTempStringIndexes[] = new ArrayList[fillAllowed];
		
		for(int temp=0; temp<tryEndX.size(); temp++)
		{
			
			// Buckets are emptied for each location, because each location has its own letters and
			// offsets.
			for(int tr=0; tr<fillAllowed; tr++)
			{
				mTempStringIndexes[tr] = null;
				mTempStringIndexes[tr] = new ArrayList<String>();
			}
			
			// Each mCharOverlap entry holds exactly fillAllowed letters, because
			// findPossibleLocations records a line only when it crossed exactly that many occupied
			// cells.
			for(int temp2=0; temp2<mCharOverlap.get(temp).length; temp2++)
			{
				// A null index entry means no word has that letter at that offset. The bucket then
				// stays empty, which rules the location out.
				if(indexes[mCharOverlap.get(temp)[temp2] - 'A'][mIndexOverlap.get(temp)[temp2]] != null)
				{
					for(int count=0; count < indexes[mCharOverlap.get(temp)[temp2] - 'A'][mIndexOverlap.get(temp)[temp2]].size(); count++)
					{
						mTempStringIndexes[temp2].add(indexes[mCharOverlap.get(temp)[temp2] - 'A'][mIndexOverlap.get(temp)[temp2]].get(count));
						
					}
				}
				
			}
			
			
			
				boolean doesAllContain = true;
				
				// With no overlaps any word of the length fits, so only the location is recorded;
				// wordInGrid then takes the whole list of that length as its candidates.
				if(fillAllowed == 0)
				{
					mStringsToPutStarts.add(new Point(tryStartX.get(temp),tryStartY.get(temp)));
					mStringsToPutEnds.add(new Point(tryEndX.get(temp),tryEndY.get(temp)));
					
				}
				
				else
				{
					
					// A word qualifies when it appears in every bucket. Example with 'A' at offset
					// 1 and 'T' at offset 2: bucket 0 holds CAT, HAT and MAN, bucket 1 holds CAT,
					// HAT and SIT, so CAT and HAT are added, each with this location.
					for(int tr1 = 0; tr1 < mTempStringIndexes[0].size(); tr1++)
					{
						String tString1 = mTempStringIndexes[0].get(tr1);
						// each candidate word is checked against all overlapping letters on its own
						doesAllContain = true;
						for(int tr2 = 1; tr2 < fillAllowed; tr2++)
						{
							
							if(!mTempStringIndexes[tr2].contains(tString1))
								doesAllContain = false;
							
						}
						
						// Word and location are appended together, which keeps the three lists
						// parallel; a word that fits several locations appears once per location.
						if(doesAllContain)
						{
							mStringsToPut.add(tString1);
							mStringsToPutStarts.add(new Point(tryStartX.get(temp),tryStartY.get(temp)));
							mStringsToPutEnds.add(new Point(tryEndX.get(temp),tryEndY.get(temp)));
						}
						
					}
									
										
					
				}

			
		}

		tempShow();

		

	}

	
	void tempShow()
	{
		for(int i=0; i< mStringsToPut.size(); i++)
			
		{
			
		}
	}

	/************************************************************************************
	 * Function Name 	:	setNoOfBoxes											    *
	 * Description 		:	initialize the game with the given word size				*
	 * Input				:	Total number of boxes row/column
	 * 		1)noOfBoxes - total number of boxes row/column
	 ***********************************************************************************/
	
	public void setNoOfBoxes(int noOfBoxes)
	{
		// This is the only place mBoxLayout is created, so it must run with the final grid size
		// before generateWords. A new char array starts all zero.
		mNoOfBoxes = noOfBoxes;
		mBoxLayout = null;
		mBoxLayout = new char[mNoOfBoxes][mNoOfBoxes];
	}
	
	/**
	 * Replaces the overlap thresholds; wordInGrid reads at least three entries from this array.
	 */
	public void setOverlapping(float[] overlapSetting)
	{
		mOverlapSetting = overlapSetting;
		
	}
	
	/**
	 * Copies the board parameters from the difficulty and keeps it for the direction tables.
	 * mNoOfBoxes changes here without reallocating mBoxLayout, so setNoOfBoxes with the same size
	 * is still needed.
	 */
	void settings(Difficulty difficulty)
	{
		mOverlapSetting = difficulty.OVERLAP_INFO;
		mMaxAllowed = difficulty.MAX_OVERLAPS;
		mNoOfBoxes =  difficulty.MAX_WORD_SIZE;
		mHiddenWords = difficulty.HIDDEN_WORDS;
		mDifficulty = difficulty;
		
	}
		
	
	
	
	/*******************************************************************************
	 * Function Name		:generateWords
	 * Description			:places the words of the given level array in the grid,
	 *  					starting again until all of them are placed, then fills
	 *  					the empty boxes and shuffles the word list
	 ******************************************************************************/

	protected void generateWords(int[] levelArray) 
	{

		// Each entry of levelArray must be positive because it bounds a random draw. An entry of
		// at least 3 is needed for the size formula below to start at that entry; with a smaller
		// entry the remainder can turn negative and give a size under 3.
		mLevelArray = levelArray;
		mNoOfWords = mLevelArray.length;
		int tempCount2 = 0,
				tWordSize = 5;

		Random randomGenerator = new Random();

		// place only the word which can be fit in the word
		do 
		{
			// Each attempt starts from scratch: the overlap budget and the hidden count are reset
			// here, and wordsOfFullLength allocates a new empty occupancy grid.
			mCurrentAllowed = 0;
			mHiddenWordsPut = 0;
			// genarate the board with random capital alphabates
			putRandom();
			ArrayList<String> vocabulary = new ArrayList<String>();
			for(int i=0; i<mVocabulary.size(); i++)
			{
				vocabulary.add(mVocabulary.get(i));
			}

			wordsOfFullLength(vocabulary);
			// Fresh result lists for this attempt; words placed during a discarded attempt are
			// dropped along with its grid.
			mStringsToFind = new ArrayList<String>();
			mStrToFindStartPoint = new ArrayList<Point>();
			mStrToFindEndPoint = new ArrayList<Point>();
			int randInt;
			// A slot that fails leaves the list short. The enclosing loop then discards the whole
			// board and starts over, and nothing else ends that loop.
			for (int ind = 0; ind < mNoOfWords; ind++) 
			{
				// The slot number selects the direction table column read by
				// findPossibleLocations.
				mCurrentWordNumber = ind;
				
				randInt = randomGenerator.nextInt(mLevelArray[ind]);
				
				
				

				// Tries up to mNoOfBoxes minus 2 sizes, cycling through 3 to mNoOfBoxes and
				// starting at the slot's preferred length. Example with mNoOfBoxes 8 and a
				// preferred length of 5: the sizes tried are 5, 6, 7, 8, 3 and 4.
				for (tempCount2 = 0; tempCount2 < (mNoOfBoxes - 2); tempCount2++) 
				{
					tWordSize = (((mLevelArray[ind] - 3 + tempCount2) % (mNoOfBoxes - 2)) + 3);
					
					// While hidden words remain, the size is the length of a randomly chosen
					// hidden word, drawn again on each try, and hiddenChosen tells wordInGrid
					// which word that is.
					if((mHiddenWords - mHiddenWordsPut) > 0)
					{
						int randInt2 = randomGenerator.nextInt(mVocabularyHidden.size());
						tWordSize = mVocabularyHidden.get(randInt2).length();
					
						hiddenChosen = randInt2;
					}
					

					randInt = randomGenerator.nextInt(tWordSize);

					// The first size that succeeds ends the tries for this slot; if none succeeds,
					// the slot stays empty and the attempt falls short.
					if (wordInGrid(tWordSize, (mOverlapSetting.length - 1)))
						break;
					
				}
				
				
				
				
			}

		} while (mStringsToFind.size() < mNoOfWords);
		
		// Reached only with every slot placed, so mStringsToFind is non-empty here whenever
		// mNoOfWords is positive, which the random draws in fillEmptyBox need.
		fillEmptyBox();

		// Shuffling after the fill changes only the order of the lists; the grid stays as it is.
		shufflingWords();


	}

	
	/**
	 * Swaps each position with a randomly drawn one and applies the same swap to the word, start
	 * and end lists, so each word keeps its own points. Example: with size 3 and draws 2, 0, 2,
	 * the swapped pairs are (0,2), (1,0) and (2,2).
	 */
	void shufflingWords()
	{
		Random randomGenerator = new Random();
		int size = mStringsToFind.size();
		for(int i=0; i<size; i++)
		{
			int randInt = randomGenerator.nextInt(size);
			Collections.swap(mStringsToFind, i, randInt);
			Collections.swap(mStrToFindStartPoint, i, randInt);
			Collections.swap(mStrToFindEndPoint, i, randInt);
		}
		
	}
	/********************************************************************************************************************************
	* Function Name	: wordInGrid()
	* Description	: check and place only the word which will fit in the grid at the given direction 
	* Input			:
	*					1) wordSize - it is the size of the word in consideration
	*					2) overlapsAllowed - number of overlapping letters allowed
	* Output		: true if a word has been put in the grid
	*******************************************************************************************************************************/

	public boolean wordInGrid(int wordSize,int overlapsAllowed) 
	{
		
		// A board's hidden list starts empty when its first hidden word is put.
		if(mHiddenWords != mHiddenWordsPut && mHiddenWordsPut == 0)
			mHiddenStringToFind = new ArrayList<String>();
		// Places one word of length wordSize. It prefers an overlap count chosen through
		// mOverlapSetting and tries every count the remaining budget allows. On success it writes
		// the word into both grids, appends it with its points and returns true. On failure the
		// board is left unchanged.
		String tStrFind = null;
		int tStartX = 0, tStartY = 0, tEndX = 0, tEndY = 0;
		int tempWordSize = wordSize;
		int tOlapInd;
		
		
		Random randomGenerator = new Random();
		Random randomGenerator1 = new Random();
		int tempAllow = 0;
		// Remaining overlap budget; counts 0 to i are tried. It never turns negative, because
		// mCurrentAllowed starts at 0 and only grows by counts of at most i.
		int i = (mMaxAllowed - mCurrentAllowed);
		
		tOlapInd = randomGenerator.nextInt(i+1);
		float randInt1 = randomGenerator1.nextFloat();
		
		
		// Example with thresholds {0.5, 0.8, 0.95}: a draw of 0.3 prefers no overlap, 0.7 prefers
		// one and 0.97 prefers three.
		if(randInt1 < mOverlapSetting[0])
		{
			tOlapInd = 0;
		}
		else if(randInt1 < mOverlapSetting[1])
		{
			tOlapInd = 1;
		}
		else if(randInt1 < mOverlapSetting[2])
		{
			tOlapInd = 2;
		}
		else
		{
			tOlapInd = 3;
		}
		
		
		// Tries i+1 counts, starting at the preferred one and wrapping around, so each count from
		// 0 to i is tried once. Example: i 2 with preference 3 gives 0, 1, 2; i 5 with preference
		// 1 gives 1, 2, 3, 4, 5, 0.
		for(int tempCount1 = 0; tempCount1 <( i + 1) ; tempCount1++)
		{
			

			tempAllow = ((tOlapInd + tempCount1) % (i + 1));
			
			tempWordSize = wordSize;
			
			
			// Locations are searched with the real word length even for a hidden word, so every
			// line found can hold the word meant for it.
			findPossibleLocations(tempWordSize, tempAllow);
			// Size 11 minus 3 selects position 8, the hidden vocabulary and its index.
			if(mHiddenWords != mHiddenWordsPut)
				tempWordSize = 11;
			findWords(tempWordSize, mVocIndexAll.get(tempWordSize - 3), tempAllow);
			// With no overlaps findWords returns no words, so the candidates become the whole list
			// of that length, or only the chosen hidden word. The vocabulary list itself is used
			// here and is only read below.
			if(tempAllow == 0)
			{
				mStringsToPut = mVocabularyAll.get(tempWordSize - 3);
				if(mHiddenWords != mHiddenWordsPut)
				{
					mStringsToPut = new ArrayList<String>();
					mStringsToPut.add(mVocabularyAll.get(tempWordSize - 3).get(hiddenChosen));
				}
			}

			
			int total = mStringsToPut.size();
			// A count with no candidate word or no location moves on to the next count.
			if(total == 0  || mStringsToPutStarts.size() == 0 ) continue;
			
			
			// Both counters start at the index persisted for this vocabulary, so a new board
			// continues after the word used last instead of repeating it. The stop index is taken
			// within this candidate list, which may be shorter than the one the index was saved
			// from.
			int tempCount3 = getTempCountForRemovingRepetition(tempWordSize - 3) % total;
			int tempCount2 = tempCount3;
			
			do {
				
					// The index advances before reading, so the word at the saved position is
					// examined last.
					tempCount2 = (tempCount2+1)%total;
			
					tStrFind = mStringsToPut.get(tempCount2);
					
					// A word already in mStringsToFind, or a hidden word of another length than the
					// location, is not chosen. The scan gives up when tempCount2 reaches tempCount3
					// again.
					if(mStringsToFind.contains(tStrFind) || tStrFind.length() != wordSize)
					{
						tStrFind = null;
						if(tempCount2 == tempCount3)
							break;
					}
					else
					{
						// With no overlaps any found location fits the word, so one is drawn at
						// random. With overlaps the word comes with its own location at the same
						// index.
						if(tempAllow == 0)
						{
							int anyLocation = randomGenerator.nextInt(mStringsToPutStarts.size());
							
							tStartX = mStringsToPutStarts.get(anyLocation).x;
							tStartY = mStringsToPutStarts.get(anyLocation).y;
							tEndX = mStringsToPutEnds.get(anyLocation).x;
							tEndY = mStringsToPutEnds.get(anyLocation).y;
						}
							
						else
						{
						tStartX = mStringsToPutStarts.get(tempCount2).x;
						tStartY = mStringsToPutStarts.get(tempCount2).y;
						tEndX = mStringsToPutEnds.get(tempCount2).x;
						tEndY = mStringsToPutEnds.get(tempCount2).y;
						}

					}

				

			} while(tStrFind == null);
			
			if(tStrFind != null)
			{
				// Only a successful pick moves the saved position of that list.
				saveTempCountForRemovingRepetition(tempWordSize - 3, tempCount2);
				break;
			}
		}
		
		// tStrFind is non-null only when the loop above broke on a pick; tempAllow and the four
		// coordinates still hold that pick's values.
		if(tStrFind != null)
		{
			// The overlaps used by this word count against the board budget.
			mCurrentAllowed = mCurrentAllowed + tempAllow;	
			
			// A word placed while hidden words remain is the hidden one, so it is counted and
			// listed as hidden.
			if(mHiddenWords != mHiddenWordsPut)
			{
				mHiddenWordsPut++;
				mHiddenStringToFind.add( tStrFind);
			}
			 
			mStringsToFind.add( tStrFind);
			mStrToFindStartPoint.add(new Point(tStartX,tStartY));
			mStrToFindEndPoint.add(new Point(tEndX,tEndY));
			// The step on each axis is the sign of the difference, -1, 0 or 1, which covers the
			// straight and diagonal lines that findPossibleLocations produces.
			int tIncI, tDiffI = (tEndX - tStartX);
			if(tDiffI == 0 )tIncI = 0;
			else tIncI = tDiffI/Math.abs(tDiffI);
			int tIncJ, tDiffJ = (tEndY - tStartY);
			if(tDiffJ == 0 )tIncJ = 0;
			else tIncJ = tDiffJ/Math.abs(tDiffJ);
			int posI = tStartX, j = tStartY;
			int count = 0;
			
			// Writes letters from the start up to, but not including, the end cell, and writes the
			// end cell after the loop. Example: CAKE from (0,0) to (0,3) writes C, A and K in the
			// loop, stops at (0,3) with count 3, and then writes E there. An overlapped cell
			// receives the letter it already holds.
			for( ; posI!=tEndX || j!=tEndY ; posI+=tIncI, j+=tIncJ, count++)
			{
				if(tStrFind.length() == count)
					break;
				
				// Writing mTLayout as well marks the cell occupied for every later word and for
				// fillEmptyBox.
				mBoxLayout[posI][j] = tStrFind.charAt(count);
				
				mTLayout[posI][j] = tStrFind.charAt(count);
			}
			
			if(count < tStrFind.length())
			{
				mBoxLayout[posI][j] = tStrFind.charAt(count);
				
				mTLayout[posI][j] = tStrFind.charAt(count);
			}
			
			
			return true;
		}
		
		
		return false;
		
	}
	
	
	/*******************************************************************************
	 * Function Name	:	fillEmptyBox
	 * Description		:	this function will fill the board layout that are generated 
	 * 						by putting the random capital letters in empty box
	 *******************************************************************************/

	void fillEmptyBox() 
	{

		int  j ;
		Random randomGenerator = new Random();
		Random randomGenerator1 = new Random();
		Random randomGenerator2 = new Random();
		Random randomGenerator3 = new Random();
		int randInt = 0;
		// Visits every cell and changes only those mTLayout still marks as free; cells of placed
		// words keep their letters.
		for (int i = 0; i < mNoOfBoxes; i++)
		{
			for (j = 0; j < mNoOfBoxes; j++) 
			{
				if (mTLayout[i][j] == 0) 
				{
					
					float randInt0 = randomGenerator1.nextFloat();
					
						// With probability REPEAT_IN_EMPTY_PROBABILITY the cell copies a random
						// letter of a random placed word, so word letters also appear outside the
						// words; otherwise it takes a random letter from A to Z. mStringsToFind
						// must be non-empty here.
						if(randInt0 <mDifficulty.REPEAT_IN_EMPTY_PROBABILITY)
						{
							randInt = randomGenerator1.nextInt(mStringsToFind.size());
							
							int randInt1 = randomGenerator2.nextInt(mStringsToFind.get(randInt).length());
							mTLayout[i][j] =  mStringsToFind.get(randInt).charAt(randInt1);
							mBoxLayout[i][j] =  mStringsToFind.get(randInt).charAt(randInt1);
						}
						
						else
						{
							// nextInt(26) plus 'A' gives a letter from A to Z; both grids receive
							// it, so the cell is no longer free.
							int randInt2 = randomGenerator3.nextInt(26);
							mTLayout[i][j] = (char)(randInt2 + 'A');
							
							mBoxLayout[i][j] = (char)(randInt2 + 'A');
						}
						
				}
			}
		}
	}
	
	

	/**
	 * Gives every cell of the mNoOfBoxes square a random capital letter; mBoxLayout must be at
	 * least that large. mTLayout is not touched, so fillEmptyBox later replaces every cell that no
	 * word covers.
	 */
	protected void putRandom() 
	{
						
		Random randomGenerator = new Random();
		char tempChar = 'A';
		int noOfBoxInRow = mNoOfBoxes, noOfBoxInCol = mNoOfBoxes, i, j;
		for (i = 0; i < noOfBoxInCol; i++) 
		{
			for (j = 0; j < noOfBoxInRow; j++) 
			{
				// obtain capital alphabets
				if (tempChar > 'Z')
					tempChar = 'A';
				int randInt = randomGenerator.nextInt(26);
				mBoxLayout[i][j] = (char)(randInt + 'A');
			}

		}


	}

	/**
	 * Returns str with its characters in reverse order; for example, TIP gives PIT and an empty
	 * string gives an empty string.
	 */
	public String reverseString(String str)
	{
		String tStr = new String();
		for(int i=0; i<str.length(); i++)
			tStr += str.charAt(str.length() - i -1);
		return tStr; 
	}
	
	
	
	
	/**
	 * Returns the grid array itself, so changes made by the caller change this board.
	 */
	public char[][] getBoxCharLayout() 
	{
		
		return mBoxLayout;
	}

	/**
	 * Returns the list itself, in shuffled order, paired by index with the start and end point
	 * lists.
	 */
	public ArrayList<String> getStringsToFind() 
	{
		
		return mStringsToFind;
	}

	
	/**
	 * Starts the full-length data of an attempt: it resets the four full-length point lists,
	 * allocates a new occupancy grid and draws a random word index.
	 */
	protected void wordsOfFullLength(ArrayList<String> vocabulary) 
	{

		Random randomGenerator = new Random();


		fullStartX = new ArrayList<Integer>();
		fullStartY = new ArrayList<Integer>();
		fullEndX = new ArrayList<Integer>();
		fullEndY = new ArrayList<Integer>();

		int temp;
		int startX = -1, startY = -1;
		int wordIndex = 0;
		// A new char array is all zeros, so every cell starts free for this attempt; every later
		// placement depends on this reset.
		mTLayout = new char[mNoOfBoxes][mNoOfBoxes];


		fullStartX.add(0);
		fullStartX.add(4);
		fullStartX.add(0);


		fullStartY.add(0);
		fullStartY.add(0);
		fullStartY.add(4);


		// Needs a non-empty vocabulary, since nextInt rejects a bound of 0.
		wordIndex = randomGenerator.nextInt(vocabulary.size());

		temp = randomGenerator.nextInt(2);
		temp = 0;

		if (temp == 1) 
		{
			temp = randomGenerator.nextInt(fullStartX.size());
			startX = fullStartX.get(temp);
			startY = fullStartY.get(temp);

			findPossibleEnd(startX, startY, 5);

			mWordStartX[0] = startX;
			mWordStartY[0] = startY;
			mWordEndX[0] = fullEndX.get(0);
			mWordEndY[0] = fullEndY.get(0);

			numberOfFives++;

		}




		
	}
	


	/******************************************************************************************
	* Function Name 	: findPossibleLocations()
	* Description		: it finds the possible location at which the word can be placed with given conditions
	* Input				:
	*					1) wordSize - size of the word to be put
	*					2) fillAllowed - number of already filled boxes the word has to overlap
	* Output			: the start and end points are put in tryStartX, tryStartY, tryEndX and tryEndY,
	*					 the overlapped letters and their indexes in mCharOverlap and mIndexOverlap
	******************************************************************************************/
	@SuppressWarnings("unchecked")
	public void findPossibleLocations(int wordSize, int fillAllowed) 
	{

											
		/******************************************************************************************
		 * 				Variable holding the possible locations of the start and end points		*
		 *****************************************************************************************/
		tryStartX = new ArrayList<Integer>();
		// Scans every cell as a start in four directions and records each line of wordSize cells
		// inside the grid that crosses exactly fillAllowed occupied cells. A line with more stops
		// early; a line with fewer, or one that reaches the edge first, is not recorded. Each line
		// found is added forward, reversed, or both, as the Difficulty tables for the current slot
		// allow.
		tryStartY = new ArrayList<Integer>();
		tryEndX = new ArrayList<Integer> ();
		tryEndY = new ArrayList<Integer>();
		mCharOverlap = new ArrayList<Character[]>();
		mIndexOverlap = new ArrayList<Integer[]>();

		int i, j, length, tCount, tFillAllowed;
		int i_ind, j_ind, tVal;

		/**********************************************************************************************
		 * loop row by row. It finds the possible start points in all the four directions			  *	
		 **********************************************************************************************/
		for (i = 0; i < mNoOfBoxes; i++) 
		{
			for (j = 0; j < mNoOfBoxes; j++) 
	
	
			{
				// Fresh arrays for each scan, because a recorded location keeps a reference to
				// them; reusing the arrays would overwrite letters already stored in mCharOverlap.
				mCharOL = null;
				mIndOL = null;
				mIndOLReverse = null;
				mCharOL = new Character[fillAllowed];
				mIndOL = new Integer[fillAllowed];
				mIndOLReverse = new Integer[fillAllowed];
				/**********************************************************************************
				 * checking for right diagonal words in the upper								  *
				 ***********************************************************************************/
				i_ind = i;
				// First scan: x rises while y falls.
				j_ind = j;
				tCount = 0;
				tFillAllowed = 0;
				 
				while (i_ind < mNoOfBoxes && j_ind >= 0) {
					// Example with wordSize 4 and fillAllowed 1: if the second cell holds C, the
					// overlap is C at offset 1, or at offset 2 when the word is read from the end.
					if (mTLayout[i_ind][j_ind] != 0) {
						if (++tFillAllowed <= fillAllowed)
						{
							mCharOL[tFillAllowed - 1] = mTLayout[i_ind][j_ind];
							
							mIndOL[tFillAllowed - 1] = tCount;
							mIndOLReverse[tFillAllowed - 1] = wordSize -1 - tCount;
							
						}


					}
					
					// More occupied cells than allowed rule out this start in this direction.
					if(tFillAllowed > fillAllowed)
					{
						tVal = tCount -1;
						break;
					}
					
					if ((length = mCharOL.length) < 1) {}
					
					i_ind++;
					j_ind--;
					
					// The test holds only at exactly wordSize cells. If fewer overlaps have been
					// met by then, the count moves past wordSize and the scan runs on to the edge
					// or to an extra overlap without recording anything.
					if (++tCount == wordSize && tFillAllowed == fillAllowed) 
					{
						// Steps back so the end is the last cell inside the line instead of the
						// one after it.
						i_ind--;
						j_ind++;
						
						
						// The forward placement reads from the start using mIndOL. The reversed
						// one swaps start and end and uses mIndOLReverse with the same letters.
						if(mDifficulty.DiagonUpWordIsAllowed[mDifficulty.difficulty][mCurrentWordNumber])
						{
							tryStartX.add(i);
							tryStartY.add(j);
							tryEndX.add(i_ind);
							tryEndY.add(j_ind);
							mCharOverlap.add(mCharOL);
							mIndexOverlap.add(mIndOL);
						}
						if(mDifficulty.DiaUpRevWordIsAllowed[mDifficulty.difficulty][mCurrentWordNumber])
						{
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


				mCharOL = null;
				mIndOL = null;
				mIndOLReverse = null;
				mCharOL = new Character[fillAllowed];
				mIndOL = new Integer[fillAllowed];
				mIndOLReverse = new Integer[fillAllowed];

				/**********************************************************************************
				 * find horizontal words from left to right										  *
				 **********************************************************************************/
				i_ind = i;
				// Second scan: only x rises.
				j_ind = j;
				tCount = 0;
				tFillAllowed = 0;
				while (i_ind < mNoOfBoxes) {
					if (mTLayout[i_ind][j_ind] != 0) 
					{
						if (++tFillAllowed <= fillAllowed) 
						{
							mCharOL[tFillAllowed - 1] = mTLayout[i_ind][j_ind];
							mIndOL[tFillAllowed - 1] = tCount;
							mIndOLReverse[tFillAllowed - 1] = wordSize -1 -tCount;
						}


					}
					
					
					
					
					if(tFillAllowed > fillAllowed)
					{
						tVal = tCount -1;
						break;
					}
					
					if ((length = mCharOL.length) < 1) 
					{
						

					}
					
					i_ind++;
					
					
					if (++tCount == wordSize && tFillAllowed == fillAllowed) 
					{
						i_ind--;
						
						
							if(mDifficulty.HorizontWordIsAllowed[mDifficulty.difficulty][mCurrentWordNumber])
							{		
								tryStartX.add(i);
								tryStartY.add(j);
								tryEndX.add(i_ind);
								tryEndY.add(j_ind);
								
								mCharOverlap.add(mCharOL);
								mIndexOverlap.add(mIndOL);
							}
							if(mDifficulty.HorizRevWordIsAllowed[mDifficulty.difficulty][mCurrentWordNumber])
							{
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

				mCharOL = null;
				mIndOL = null;
				mIndOLReverse = null;
				mCharOL = new Character[fillAllowed];
				mIndOL = new Integer[fillAllowed];
				mIndOLReverse = new Integer[fillAllowed];


				/**********************************************************************************
				 * find diagonal words in the downward direction									  *
				 **********************************************************************************/
								
				i_ind = i;
				// Third scan: x and y both rise.
				j_ind = j;
				tCount = 0;
				tFillAllowed = 0;
				while (i_ind < mNoOfBoxes && j_ind < mNoOfBoxes) 
				{
					if (mTLayout[i_ind][j_ind] != 0) 
					{
						if (++tFillAllowed <= fillAllowed) 
						{
							mCharOL[tFillAllowed - 1] = mTLayout[i_ind][j_ind];
						
							mIndOL[tFillAllowed - 1] = tCount;
							mIndOLReverse[tFillAllowed - 1] = wordSize -1 -tCount;
						}


					}
				
					
					if(tFillAllowed > fillAllowed)
					{
						tVal = tCount -1;
						break;
					}
					if ((length = mCharOL.length) < 1) 
					{
					}
					i_ind++;
					j_ind++;
					
					if (++tCount == wordSize && tFillAllowed == fillAllowed) 
					{
						i_ind--;
						j_ind--;
						
						if(mDifficulty.DiagonDnWordIsAllowed[mDifficulty.difficulty][mCurrentWordNumber])
						{
							tryStartX.add(i);
							tryStartY.add(j);
							tryEndX.add(i_ind);
							tryEndY.add(j_ind);
							mCharOverlap.add(mCharOL);
							mIndexOverlap.add(mIndOL);
						}
							if(mDifficulty.DiaDnRevWordIsAllowed[mDifficulty.difficulty][mCurrentWordNumber])
							{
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


				mCharOL = null;
				mIndOL = null;
				mIndOLReverse = null;
				mCharOL = new Character[fillAllowed];
				mIndOL = new Integer[fillAllowed];
				mIndOLReverse = new Integer[fillAllowed];


				/*************************************************************************
				* find vertical words														  *
				*************************************************************************/
								
				i_ind = i;
				// Fourth scan: only y rises.
				j_ind = j;
				tCount = 0;
				tFillAllowed = 0;
				while (j_ind < mNoOfBoxes) 
				{
					if (mTLayout[i_ind][j_ind] != 0) 
					{
						if (++tFillAllowed <= fillAllowed) 
						{
							mCharOL[tFillAllowed - 1] = mTLayout[i_ind][j_ind];
							mIndOL[tFillAllowed - 1] = tCount;
							mIndOLReverse[tFillAllowed - 1] = wordSize -1 -tCount;
						}


					}
					if(tFillAllowed > fillAllowed)
					{
						tVal = tCount -1;
						break;
					}
					if ((length = mCharOL.length) < 1) 
					{

					}
				
					j_ind++;
					if (++tCount == wordSize && tFillAllowed == fillAllowed) 
					{
						j_ind--;
						
						if(mDifficulty.VerticalWordIsAllowed[mDifficulty.difficulty][mCurrentWordNumber])
						{
							tryStartX.add(i);
							tryStartY.add(j);
							tryEndX.add(i_ind);
							tryEndY.add(j_ind);
							mCharOverlap.add(mCharOL);
							mIndexOverlap.add(mIndOL);
						}
							if(mDifficulty.VertiRevWordIsAllowed[mDifficulty.difficulty][mCurrentWordNumber])
							{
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
		for(int temp=0; temp<tryEndX.size(); temp++)
		{
			for(int temp2=0; temp2<mCharOverlap.get(temp).length; temp2++)
			{
			}
		}
			
	}
	 

	/**********************************************************************************
	 * Function Name	: findPossibleEnd()
	 * Description		: this is to find the end point of full length word
	 * Input			:
	 * 					1) startX - x co-ordinate of start point on the grid
	 * 					2) startY - y co-ordinate of start point on the grid
	 * 					3) lengthOfStringsToUse - full length of the word in the given direction 
	 * Output			:
	 * 					the possible end points are added to fullEndX and fullEndY
	 **********************************************************************************/

	private void findPossibleEnd(int startX, int startY,int lengthOfStringsToUse) 
	{

		// From the start cell, measures the run of free cells in six directions within rows and
		// columns 0 to 4. For each run of at least lengthOfStringsToUse cells, it adds the run's
		// last free cell to fullEndX and fullEndY. If the start cell is occupied, every run is
		// zero and nothing is added.
		int i, j, tCount;


		// up and down vertical
		for (i = startX, tCount = 0; i < 5 && mTLayout[i][startY] == 0; i++, tCount++);
		// Forward runs stop one cell past the last free cell, so the end is i minus 1 or j minus
		// 1.
		if (tCount >= lengthOfStringsToUse) 
		{
			fullEndX.add(i-1);
			fullEndY.add(startY);
			
		}





		// up and down right diagonal
		for (i = startX, j = startY, tCount = 0; 
		j < 5 && i < 5 && mTLayout[i][j] == 0; i++, j++, tCount++);
		if (tCount >= lengthOfStringsToUse) 
		{
			fullEndX.add(i-1);
			fullEndY.add(j-1);
		}

		// down right straight
		for (j = startY, tCount = 0; j < 5 && mTLayout[startX][j] == 0; j++, tCount++);
		if (tCount >= lengthOfStringsToUse) 
		{
			fullEndX.add(startX);
			fullEndY.add(j-1);
		}

		// down left straight vertical
		for (i = startX, tCount = 0; i >= 0 && mTLayout[i][startY] == 0; i--, tCount++);

		// Backward runs stop one cell before the last free cell, so the end is i plus 1 or j plus
		// 1.
		if (tCount >= lengthOfStringsToUse) 
		{
			fullEndX.add(i+1);
			fullEndY.add(startY);
			}


					// up and down left diagonal
			for (i = startX, j = startY, tCount = 0; 
			j >= 0 && i >= 0 && mTLayout[i][j] == 0; i--, j--, tCount++);

			if (tCount >= lengthOfStringsToUse)
			{
				fullEndX.add(i+1);
				fullEndY.add(j+1);
			}

			// down left
			for (j = startY, tCount = 0; j >= 0 && mTLayout[startX][j] == 0; j--, tCount++);
			if (tCount >= lengthOfStringsToUse) 
			{
				fullEndX.add(startX);
				fullEndY.add(j+1);
			}


			
		}

		/**
		 * Maps list positions 0 to 8 (lengths 3 to 10, then hidden) to a preference key and
		 * returns the word index saved for that list. It returns 0 when nothing has been saved or
		 * when the type is outside that range.
		 */
		public int getTempCountForRemovingRepetition(int vocabularyType)
		{
			int indexOfArrays = 0;
			if(vocabularyType == 0)
				indexOfArrays = Puzzle.myPref.getInt("vocabulary3", 0);
			else if(vocabularyType == 1)
				indexOfArrays = Puzzle.myPref.getInt("vocabulary4", 0);
			else if(vocabularyType == 2)
				indexOfArrays = Puzzle.myPref.getInt("vocabulary5", 0);
			else if(vocabularyType == 3)
				indexOfArrays = Puzzle.myPref.getInt("vocabulary6", 0);
			else if(vocabularyType == 4)
				indexOfArrays = Puzzle.myPref.getInt("vocabulary7", 0);
			else if(vocabularyType == 5)
				indexOfArrays = Puzzle.myPref.getInt("vocabulary8", 0);
			else if(vocabularyType == 6)
				indexOfArrays = Puzzle.myPref.getInt("vocabulary9", 0);
			else if(vocabularyType == 7)
				indexOfArrays = Puzzle.myPref.getInt("vocabulary10", 0);
			else if(vocabularyType == 8)
				indexOfArrays = Puzzle.myPref.getInt("vocabularyHidden", 0);
			
			return indexOfArrays;
		}
		
		/**
		 * Stores the index of the word just placed under the key of its list, so the next pick
		 * from that list begins after it; a type outside 0 to 8 stores nothing.
		 */
		public void saveTempCountForRemovingRepetition(int vocabularyType, int vocabularyCount)
		{
			if(vocabularyType == 0)
				Puzzle.myPref.edit().putInt("vocabulary3", vocabularyCount).commit();
			else if(vocabularyType == 1)
				Puzzle.myPref.edit().putInt("vocabulary4", vocabularyCount).commit();
			else if(vocabularyType == 2)
				Puzzle.myPref.edit().putInt("vocabulary5", vocabularyCount).commit();
			else if(vocabularyType == 3)
				Puzzle.myPref.edit().putInt("vocabulary6", vocabularyCount).commit();
			else if(vocabularyType == 4)
				Puzzle.myPref.edit().putInt("vocabulary7", vocabularyCount).commit();
			else if(vocabularyType == 5)
				Puzzle.myPref.edit().putInt("vocabulary8", vocabularyCount).commit();
			else if(vocabularyType == 6)
				Puzzle.myPref.edit().putInt("vocabulary9", vocabularyCount).commit();
			else if(vocabularyType == 7)
				Puzzle.myPref.edit().putInt("vocabulary10", vocabularyCount).commit();
			else if(vocabularyType == 8)
				Puzzle.myPref.edit().putInt("vocabularyHidden", vocabularyCount).commit();
			
		}
		
		}
