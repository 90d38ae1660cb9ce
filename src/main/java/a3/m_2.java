package a3;

// Type of the b_2.s constant.
public class m_2 {
    public m_2(int value) {
    }
}
