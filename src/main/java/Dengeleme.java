/*
 * Builds assembly-line balancing solutions one at a time. Each call to yeniDengeCozumuUret resets
 * the shared static state and reloads the precedence matrix. It then fills stations greedily with
 * tasks whose predecessors are all assigned and whose time still fits under Planning.cevrimZamani,
 * opening a new station whenever nothing fits. Tasks are rows of tekModelGorevZamanlari: element 0
 * is the task number (0 once assigned) and element 1 is its time. After building, it counts
 * stations, computes a smoothness index and adds both to running averages; all state is static and
 * shared.
 */
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Dengeleme {

    static double[] istasyonZamanlari = new double[Facilitator.n1];
    /**
     * One list of task numbers per station, indexed by mevcutIstasyon; each solution starts with a
     * single empty station.
     */
    static ArrayList<ArrayList<Integer>> Atamalar = new ArrayList<ArrayList<Integer>>();
    static ArrayList<Integer> AvailableTasks = new ArrayList<Integer>();
    static int NumberOfPrec[] = new int[Facilitator.n1];
    static int NumberOfSuc[] = new int[Facilitator.n1];
    static ArrayList<ArrayList<Integer>> tekModelGorevZamanlari = new ArrayList<>();
    static int mevcutIstasyon;
    /**
     * Working copy of the precedence matrix that is used up while building: a task's row is zeroed
     * once it is assigned, so the ones left in a column are its predecessors still open.
     */
    static int PrecedenceMatrixTemp[][] = new int[Facilitator.n1][Facilitator.n1];
    static ArrayList<Integer> UnassignedTasks = new ArrayList<Integer>();
    static int herCozumunIstasyonSayisi;
    static double herCozumunDuzgunlukIndeksi;
    static double istasyonSayilariToplami = 0;
    static double istasyonSayilariOrtalamasi = 0;
    static double duzgunlukIndeksleriToplami = 0;
    static double duzgunlukIndeksleriOrtalamasi = 0;
    static double gorevZamanlariToplami = 0;
    static double hatEtkinligi = 0;

    /**
     * Order matters: the reset must come before building, and the statistics read the values just
     * computed.
     */
    public static void yeniDengeCozumuUret() {
        listeleriSifirla();
        buildsol();
        performansDegerleriniHesapla();
        istatistikleriHesapla();
    }

    private static void istatistikleriHesapla() {
        istasyonSayilariToplami += herCozumunIstasyonSayisi;
        // Divides by iterasyonNo + 1 because Facilitator's loop counts from 0, so after the third
        // solution (iterasyonNo 2) the sum is split three ways.
        istasyonSayilariOrtalamasi = istasyonSayilariToplami / (Facilitator.iterasyonNo + 1);
        duzgunlukIndeksleriToplami += herCozumunDuzgunlukIndeksi;
        duzgunlukIndeksleriOrtalamasi = duzgunlukIndeksleriToplami / (Facilitator.iterasyonNo + 1);
    }

    private static void performansDegerleriniHesapla() {
        // Only stations with nonzero time count. Smoothness is the square root of the summed
        // squared gaps to the busiest station: times 8, 6 and 10 give sqrt(4 + 16 + 0) ≈ 4.47, and
        // 0 means evenly loaded stations.
        herCozumunIstasyonSayisi = 0;

        for(int i = 0; i < istasyonZamanlari.length; i++){
            if(istasyonZamanlari[i] != 0){
                herCozumunIstasyonSayisi++;
            }
        }

        herCozumunDuzgunlukIndeksi = -99;
        double maxIstasyonZamani = -99;

        for(int i = 0; i < istasyonZamanlari.length; i++){
            if (istasyonZamanlari[i] > maxIstasyonZamani){
                maxIstasyonZamani = istasyonZamanlari[i];
            }
        }

        double toplam = 0;

        for(int i = 0; i < istasyonZamanlari.length; i++){
            if(istasyonZamanlari[i] != 0){
                toplam += (maxIstasyonZamani - istasyonZamanlari[i]) * (maxIstasyonZamani - istasyonZamanlari[i]);
            }
        }

        herCozumunDuzgunlukIndeksi = Math.sqrt(toplam);
    }

    private static void buildsol() {
        Random generator = new Random();
        // With all heuristics enabled, a new one from 1 to 10 is drawn for every solution;
        // otherwise the chosen one stands.
        if (MainFrame.tumSezgisellerAktifmi){
            MainFrame.secilenSezgisel = generator.nextInt(10) + 1;
        }

        // Heuristics 2, 3 and 7 to 10 get per-task values prepared here before any selection; the
        // others get none.
        if (MainFrame.secilenSezgisel == 2) {
            GorevSecimi.calculatePositionalWeights2();
        } else if (MainFrame.secilenSezgisel == 3) {
            GorevSecimi.calculatePositionalWeights3();
        } else if (MainFrame.secilenSezgisel == 7 || MainFrame.secilenSezgisel == 8) {
            GorevSecimi.calculateNumberOfPred78();
        } else if (MainFrame.secilenSezgisel == 9 || MainFrame.secilenSezgisel == 10) {
            GorevSecimi.calculateNumberOfSuc910();
        }

        mevcutIstasyon = 0;
        determineAvailableTasks();

        updateUnassignedTasksLists();
        int selectedTask;

        while (!(UnassignedTasks.isEmpty())) {

            // Recomputed on every pass because the station load and the open predecessors change
            // after each assignment.
            determineAvailableTasks();

            if (!(AvailableTasks.isEmpty())) {
                selectedTask = GorevSecimi.selectTask(AvailableTasks);

                Atamalar.get(mevcutIstasyon).add(selectedTask);

                // Task numbers start at 1, so the row index is the number minus 1.
                int relatedTaskTime = tekModelGorevZamanlari.get(selectedTask - 1).get(1);
                istasyonZamanlari[mevcutIstasyon] += relatedTaskTime;
                // Zeroing element 0 marks the task assigned, which drops it from both the
                // unassigned and the available lists.
                tekModelGorevZamanlari.get(selectedTask - 1).set(0, 0);

                // Clearing the task's row lowers by one the predecessor count of every task it
                // precedes.
                updatePrecedenceMatrixTemp(selectedTask);
            } else {
                // No task fits into the current station: open a new one
                Atamalar.add(new ArrayList<Integer>());
                mevcutIstasyon++;
            }

            updateUnassignedTasksLists();
        }
    }

    private static void updatePrecedenceMatrixTemp(int selectedTask) {
        for (int i = 0; i < PrecedenceMatrixTemp.length; i++) {
            PrecedenceMatrixTemp[selectedTask-1][i]=0;
        }
    }

    public static void updateUnassignedTasksLists() {
        UnassignedTasks.clear();
        // Collects task numbers whose element 0 is still nonzero; the build loop ends when this
        // list is empty.
        for (int i = 0; i < tekModelGorevZamanlari.size(); i++) {
            if (tekModelGorevZamanlari.get(i).get(0)!=0){
                UnassignedTasks.add(tekModelGorevZamanlari.get(i).get(0));
            }
        }


    }

    private static void determineAvailableTasks() {
        AvailableTasks.clear();
        calculateNumberOfPredecessors();
        for (int i = 0; i < tekModelGorevZamanlari.size(); i++) {

            // A task qualifies only if its time fits the station's remaining capacity, it is
            // unassigned, and it has no open predecessor. For example, with a limit of 10 and a
            // load of 6, a task of time 5 is skipped.
            if (tekModelGorevZamanlari.get(i).get(1) +  istasyonZamanlari[mevcutIstasyon] <= Planning.cevrimZamani
                    && tekModelGorevZamanlari.get(i).get(0) != 0 && NumberOfPrec[i] == 0) {
                AvailableTasks.add(tekModelGorevZamanlari.get(i).get(0));
            }
        }
    }

    private static void calculateNumberOfPredecessors() {
        Arrays.fill(NumberOfPrec, 0);

        // Counts the ones in column p, that is, how many open tasks still precede p. Because
        // readPrec adds indirect links, the count reaches 0 only after all of p's ancestors are
        // assigned.
        for (int p = 0; p < tekModelGorevZamanlari.size(); p++) {
            int res = 0;
            for (int i = 0; i < PrecedenceMatrixTemp.length; i ++) {
                if (PrecedenceMatrixTemp[i][p] == 1) {
                    res++;
                }
                NumberOfPrec[p]=res;
            }
        }
    }

    private static void listeleriSifirla() {
        // Restores each task number, which marks every task unassigned again.
        for (int i = 0; i < tekModelGorevZamanlari.size(); i++) {
            tekModelGorevZamanlari.get(i).set(0, i+1);
        }

        // A fresh array sized by the current n1, since the static initializer may have run with a
        // different count.
        istasyonZamanlari = new double[Facilitator.n1];
        zeros(istasyonZamanlari);
        updateUnassignedTasksLists();
        Atamalar.clear();
        for (int i = 0; i < 1; i++) {
            Atamalar.add(new ArrayList<Integer>());
        }

        // Reread for every solution because building zeroes the matrix rows.
        Facilitator.setInputFilePM(MainFrame.readPrecedenceFileNameL1());

        try {
            PrecedenceMatrixTemp = Facilitator.readPrec(Facilitator.n1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets every entry to 0 in place and returns the same array.
     */
    static double[] zeros(double[] receivedArray) {
        for (int i = 0; i < receivedArray.length; i ++) {
            receivedArray[i] = 0;
        }
        return receivedArray;
    }
}
