package y3;

// Supplies a flag's current value.
public interface n1_2 {
    Object zza_4();
}
