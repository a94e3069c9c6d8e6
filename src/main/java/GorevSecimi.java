import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class GorevSecimi {
	/**
	 * Shared by heuristics 2, 3 and 7 to 10, so they rank by whichever calculate method filled it
	 * last. The index is the task number minus one.
	 */
	static double taskWeights[] = new double[Facilitator.n1];			// This is to calculate the positional weights of tasks. - POSITIONAL WEIGHT has to be applied to all the tasks, so it is global.
	static ArrayList<Double> relevantTaskWeightsL1 = new ArrayList<Double>();
	static double RPWWeightsL1[] = new double[Facilitator.n1];	// This is to calculate the ranked positional weights of tasks.
	static double NSWeightsL1[]=  new double[Facilitator.n1]; // This if for number of successors.
	static int SortedNSL1[] = new int[Facilitator.n1];
	static int SortedRPWL1[] = new int[Facilitator.n1];
	static int PriorityIndexL1[] = new int[Facilitator.n1];
	
	/**
	 * Returns a task number from the list, which starts at 1 and is mapped to index number minus
	 * one. An empty list makes heuristic 1 throw from nextInt and the others return -1. An
	 * unmatched heuristic value also returns -1. The comparisons are strict, so ties go to the
	 * earliest task in the list.
	 */
	public static int selectTask(ArrayList<Integer> RelevantAvailableTasks){
		Random generator = new Random();
		int secilenGorev = -1; // initialized as nonexisting task
		relevantTaskWeightsL1.clear();
		// Eğer sezgisel olarak rastgele seçim yapılıyorsa:
		if (MainFrame.secilenSezgisel == 1){	
			int i = generator.nextInt(RelevantAvailableTasks.size());
			secilenGorev = RelevantAvailableTasks.get(i);
		}
		// Eğer sezgisel olarak en fazla pozisyonel ağırlığa sahip görev öncelikli seçiliyorsa:
		else if (MainFrame.secilenSezgisel == 2){
			double maxWeight = Double.NEGATIVE_INFINITY;
			for (int i=0; i<RelevantAvailableTasks.size(); i++){ // Önceliği en fazla olan görevin varış sırasını bulmak
				relevantTaskWeightsL1.add(taskWeights[RelevantAvailableTasks.get(i) - 1]);
				if (taskWeights[RelevantAvailableTasks.get(i) - 1] > maxWeight){
					maxWeight = taskWeights[RelevantAvailableTasks.get(i) - 1];
					secilenGorev = RelevantAvailableTasks.get(i);
				}
			}
		}
		// Eğer sezgisel olarak en fazla ağırlığa sahip görev öncelikli seçiliyorsa:
		else if (MainFrame.secilenSezgisel == 3){
			double maxWeight = Double.NEGATIVE_INFINITY;
			for (int i=0; i<RelevantAvailableTasks.size(); i++){ // Önceliği en fazla olan görevin varış sırasını bulmak
				relevantTaskWeightsL1.add(taskWeights[RelevantAvailableTasks.get(i) - 1]);
				if (taskWeights[RelevantAvailableTasks.get(i) - 1] > maxWeight){
					maxWeight = taskWeights[RelevantAvailableTasks.get(i) - 1];
					secilenGorev = RelevantAvailableTasks.get(i);
				}
			}
		}
		// Eğer sezgisel olarak en çok öncelikli zamana sahip görev öncelikli seçiliyorsa:
		else if (MainFrame.secilenSezgisel == 4){
			double longestTaskTime = Double.NEGATIVE_INFINITY;
			for (int i=0; i<RelevantAvailableTasks.size(); i++){ // Önceliği en yüksek olan görevin varış sırasını bulmak
				// Column 2 of an input row holds that task's time.
				if (Facilitator.InputMatrixMaster.get(RelevantAvailableTasks.get(i) - 1).get(2) > longestTaskTime){
					longestTaskTime = Facilitator.InputMatrixMaster.get(RelevantAvailableTasks.get(i) - 1).get(2);
					secilenGorev = RelevantAvailableTasks.get(i);
				}
			}
		}
		// Eğer sezgisel olarak en az öncelikli zamana sahip görev öncelikli seçiliyorsa:
		else if (MainFrame.secilenSezgisel == 5){
			double shortestTaskTime = Double.POSITIVE_INFINITY;
			for (int i=0; i<RelevantAvailableTasks.size(); i++){ // Önceliği en yüksek olan görevin varış sırasını bulmak
				if (Facilitator.InputMatrixMaster.get(RelevantAvailableTasks.get(i) - 1).get(2) < shortestTaskTime){
					shortestTaskTime = Facilitator.InputMatrixMaster.get(RelevantAvailableTasks.get(i) - 1).get(2);
					secilenGorev = RelevantAvailableTasks.get(i);
				}
			}
		}
		// Eğer sezgisel olarak en küçük numaraya sahip görev öncelikli seçiliyorsa:
		else if (MainFrame.secilenSezgisel == 6){
			double smallestTaskNo = Double.POSITIVE_INFINITY;
			for (int i=0; i<RelevantAvailableTasks.size(); i++){ // Önceliği en yüksek olan görevin varış sırasını bulmak
				if (RelevantAvailableTasks.get(i) < smallestTaskNo){
					smallestTaskNo = RelevantAvailableTasks.get(i);
					secilenGorev = RelevantAvailableTasks.get(i);
				}
			}
		}
		// Eğer sezgisel olarak en çok öncül göreve sahip görev öncelikli seçiliyorsa:
		else if (MainFrame.secilenSezgisel == 7){
			double maxPrecTasks = Double.NEGATIVE_INFINITY;
			for (int i=0; i<RelevantAvailableTasks.size(); i++){ // Önceliği en yüksek olan görevin varış sırasını bulmak
				relevantTaskWeightsL1.add(taskWeights[RelevantAvailableTasks.get(i) - 1]);
				if (taskWeights[RelevantAvailableTasks.get(i) - 1] > maxPrecTasks){
					maxPrecTasks = taskWeights[RelevantAvailableTasks.get(i) - 1];
					secilenGorev = RelevantAvailableTasks.get(i);
				}
			}
		}
		// Eğer sezgisel olarak en az öncül göreve sahip görev öncelikli seçiliyorsa:
		else if (MainFrame.secilenSezgisel == 8){
			double leastPrecTasks = Double.POSITIVE_INFINITY;
			for (int i=0; i<RelevantAvailableTasks.size(); i++){ // Önceliği en yüksek olan görevin varış sırasını bulmak
				relevantTaskWeightsL1.add(taskWeights[RelevantAvailableTasks.get(i) - 1]);
				if (taskWeights[RelevantAvailableTasks.get(i) - 1] < leastPrecTasks){
					leastPrecTasks = taskWeights[RelevantAvailableTasks.get(i) - 1];
					secilenGorev = RelevantAvailableTasks.get(i);
				}
			}
		}
		// Eğer sezgisel olarak en çok ardıl göreve sahip görev öncelikli seçiliyorsa:
		else if (MainFrame.secilenSezgisel == 9){
			double maxSucTasks = Double.NEGATIVE_INFINITY;
			for (int i=0; i<RelevantAvailableTasks.size(); i++){ // Önceliği en yüksek olan görevin varış sırasını bulmak
				relevantTaskWeightsL1.add(taskWeights[RelevantAvailableTasks.get(i) - 1]);
				if (taskWeights[RelevantAvailableTasks.get(i) - 1] > maxSucTasks){
					maxSucTasks = taskWeights[RelevantAvailableTasks.get(i) - 1];
					secilenGorev = RelevantAvailableTasks.get(i);
				}
			}
		}
		// Eğer sezgisel olarak en az ardıl göreve sahip görev öncelikli seçiliyorsa:
		else if (MainFrame.secilenSezgisel == 10){
			double leastSucTasks = Double.POSITIVE_INFINITY;
			for (int i=0; i<RelevantAvailableTasks.size(); i++){ // Önceliği en yüksek olan görevin varış sırasını bulmak
				relevantTaskWeightsL1.add(taskWeights[RelevantAvailableTasks.get(i) - 1]);
				if (taskWeights[RelevantAvailableTasks.get(i) - 1] < leastSucTasks){
					leastSucTasks = taskWeights[RelevantAvailableTasks.get(i) - 1];
					secilenGorev = RelevantAvailableTasks.get(i);
				}
			}
		}
		return secilenGorev;
	}

//	Positional Weights of a task is the sum of processing times of the task n and all the unique successors of the task n...
	static void calculatePositionalWeights2(){
		Arrays.fill(taskWeights, 0);
		for (int i = 0; i < Facilitator.PrecedenceMatrixMaster.length; i++) {
			for (int j = 0; j < Facilitator.PrecedenceMatrixMaster.length; j++) {
				if (Facilitator.PrecedenceMatrixMaster[i][j] == 1){
					taskWeights[i] +=  Facilitator.InputMatrixMaster.get(j).get(2);
				}
				if (i == j){
					taskWeights[i] +=  Facilitator.InputMatrixMaster.get(j).get(2);
				}
			}
		}
	}
	
	static void calculatePositionalWeights3(){
		Arrays.fill(taskWeights, 0);
		for (int i = 0; i < Facilitator.PrecedenceMatrixMaster.length; i++) {
			for (int j = 0; j < Facilitator.PrecedenceMatrixMaster.length; j++) {
				// Reads column i instead of row i, so it sums over the opposite direction of the
				// precedence relation from calculatePositionalWeights2.
				if (Facilitator.PrecedenceMatrixMaster[j][i] == 1){
					taskWeights[i] +=  Facilitator.InputMatrixMaster.get(j).get(2);
				}
				if (i == j){
					taskWeights[i] +=  Facilitator.InputMatrixMaster.get(j).get(2);
				}
			}
		}
	}
	
	static void calculateNumberOfPred78(){
		Arrays.fill(taskWeights, 0);
		// Runs over the InputMatrixMaster rows, so there can be no more rows than Facilitator.n1
		// and the precedence matrix must have a column for each one.
		for (int p = 0; p < Facilitator.InputMatrixMaster.size(); p++) {
			int res = 0;
			for (int i = 0; i < Facilitator.PrecedenceMatrixMaster.length; i++) {
				if (Facilitator.PrecedenceMatrixMaster[i][p] == 1){
					res++;
				}
				// This is rewritten on every inner pass. After the loop it holds the full count of
				// 1s in column p.
				taskWeights[p] = res;
			}
		}
	}
	
	static void calculateNumberOfSuc910(){
		Arrays.fill(taskWeights, 0);
		for (int p = 0; p < Facilitator.InputMatrixMaster.size(); p++) {
			int res = 0;
			for (int i = 0; i < Facilitator.PrecedenceMatrixMaster.length; i++) {
				if (Facilitator.PrecedenceMatrixMaster[p][i] == 1){
					res++;
				}
				// After the loop this holds the count of 1s in row p.
				taskWeights[p] = res;
			}
		}
	}
}
